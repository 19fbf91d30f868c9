package com.bririro.onechat.ui.pay

/** A UPI app offered for payment (config "upi_app"). */
data class UpiPayConfigBean(var name: String? = null, var packageName: String? = null)
