package com.bririro.onechat.model

/** payUrl is the web checkout page of the order. */
data class PayOrder(var orderId: String? = null, var payUrl: String? = null)
