/*
 * Checks that the phone number and code are not blank, then calls the bind-phone endpoint with a
 * signed request. A failed result throws ApiException, and onSuccess runs only after a successful
 * response.
 */
package com.bririro.onechat.ui.mine.bind

import android.content.Context
import com.valralix.base.ktx.md5
import com.valralix.base.net.ApiException
import com.bririro.onechat.R
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.UserApi

/**
 * 绑定手机号
 */
suspend fun bindPhone(
    phone: String,
    code: String,
    zone: String,
    onSuccess: () -> Unit,
    context: Context
) {
    // require throws IllegalArgumentException with the localized prompt before any network call is
    // made.
    require(phone.isNotBlank()) {
        context.getString(R.string.enter_your_phone_number)
    }
    require(code.isNotBlank()) {
        context.getString(R.string.enter_your_otp)
    }


    val sign = RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET
    // The signature is the MD5 of the app ID followed by the login secret, so it is the same for
    // every call.
    val md5Sign = md5(sign, true)

    val api = HttpClient.retrofit.create(UserApi::class.java)
    // The API takes the zone before the code, which is a different order from this function's
    // parameters.
    val result = api.bindPhone(phone, zone, code, md5Sign)
    if (result.isFail()) {
        throw ApiException(result)
    }

    onSuccess()
}
