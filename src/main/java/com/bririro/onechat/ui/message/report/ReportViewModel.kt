/*
 * Runs the report in a coroutine. It looks up the user by id, reports that user's appId and userId
 * with the type and text, then clears the local conversation and blacklists the same id. The
 * cleanup steps and onSuccess run only after both requests have returned.
 */
package com.bririro.onechat.ui.message.report

import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.utils.IMUtils

class ReportViewModel : BaseViewModel() {

    fun requestReport(id: Int, type: Int, content: String?, onSuccess: (message: String?) -> Unit) {
        launch {
            val userInfo = HttpClient.retrofit.create(UserApi::class.java)
                .queryUserByVsId(id)
                .requireSuccess()
                .data
                .requireNotNull()

            val message = HttpClient.retrofit.create(UserApi::class.java).reportUser(
                userInfo.appId,
                userInfo.userId, type, content
            ).requireSuccess().message

            //删除本地聊天数据
            IMUtils.deleteConversation(id)
            //加入黑名单
            IMUtils.addToBlackList(id)

            // Receives the message returned by the report request, which may be null.
            onSuccess(message)

        }
    }

}
