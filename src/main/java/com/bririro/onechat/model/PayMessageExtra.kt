package com.bririro.onechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** type 1 is a VIP purchase, any other a coin purchase of coinNum. */
@Parcelize
data class PayMessageExtra(
    var type: Int = 0,
    var coinNum: Int = 0,
    var orderId: String? = null,
    var currency: String? = null,
    var amount: Double = 0.0,
    var configProductId: String? = null
) : Parcelable
