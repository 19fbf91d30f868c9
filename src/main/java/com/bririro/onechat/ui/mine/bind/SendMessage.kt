/*
 * Asks the server to send an SMS code to the phone and zone. A blank phone fails through require,
 * a failed result throws ApiException, and onSuccess runs only after a successful response.
 */
package com.bririro.onechat.ui.mine.bind

import android.content.Context
import com.valralix.base.net.ApiException
import com.bririro.onechat.R
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi

/**
 * 发送短信
 */
suspend fun sendMessage(
    phone: String,
    zone: String,
    onSuccess: () -> Unit,
    context: Context
) {
    require(phone.isNotBlank()) {
        context.getString(R.string.enter_your_phone_number)
    }


    val api = HttpClient.retrofit.create(UserApi::class.java)
    val result = api.sendMessage(phone, zone)
    if (result.isFail()) {
        throw ApiException(result)
    }

    onSuccess()
}
