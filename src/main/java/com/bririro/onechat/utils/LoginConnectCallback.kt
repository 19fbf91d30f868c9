/*
 * Reports the result of the IM connection started by IMUtils.login. onFinish runs on both success
 * and error, and on success the signed-in user's id, nickname and portrait from UserManager are
 * put into the user info cache, with a missing headImg giving a null portrait.
 */
package com.bririro.onechat.utils

import android.net.Uri
import com.valralix.base.ktx.lllog
import com.valralix.base.ktx.llloge
import com.bririro.onechat.base.UserManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

class LoginConnectCallback(private val onFinish: () -> Unit) : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String?) {
        lllog("连接成功：$userId")
        onFinish()
        RongUserInfoManager.getInstance().refreshUserInfoCache(
            UserInfo( UserManager.id.toString(), UserManager.userInfo?.nickname,UserManager.userInfo?.headImg?.let(Uri::parse)
            )
        )
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
        lllog("数据库开启：$code")
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
        onFinish()
        llloge("连接失败：$errorCode")
    }
}
