/*
 * Holds the suspend calls behind the chat screen: conversation user info, starting a call, looking
 * up a user by vsId and reporting messages read. It also holds the chat's block-button listener.
 * The MessageViewModel extensions write into its LiveData or read its id; the other calls return
 * through callbacks.
 */
package com.bririro.onechat.ui.message.detail

import android.view.View
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.view.ReportBlockDialog
import io.rong.imlib.model.UserInfo
import retrofit2.create

// The server work behind MessageViewModel.

private val userApi get() = HttpClient.retrofit.create<UserApi>()

internal suspend fun MessageViewModel.requestUserInfoBlock(id: String) {
    userInfoLiveData.value = IMUtils.getRongUserInfoById(id)
}

/** Calls user [id] (vsId): the server opens the link, then [onSuccess] gets the user and the link. */
internal suspend fun requestLinkBlock(id: Int, onSuccess: (UserDetail, Link) -> Unit) {
    // The link request needs the detail's appId and userId, so the detail is fetched first.
    val detail = userApi.getUserDetail(null, null, id).requireSuccess().data.requireNotNull()
    val link = HttpClient.retrofit.create<LinkApi>().requestLink(detail.appId, detail.userId).requireSuccess().data.requireNotNull()
    onSuccess(detail, link)
}

/** User [id] (vsId) to [onSuccess]; nothing when the lookup fails. */
internal suspend fun requestUserDetailBlock(id: Int, onSuccess: (User.UserInfo) -> Unit) {
    // Unlike requestLinkBlock, any failure is absorbed by runCatching, and onSuccess is simply not
    // called.
    runCatching { userApi.queryUserByVsId(id).requireSuccess().data.requireNotNull() }.onSuccess(onSuccess)
}

/** Marks the anchor's messages read up to [msgId] and keeps it as this chat's maxMsgId. */
internal suspend fun MessageViewModel.userReadAngleMessageBlock(angleAppId: String, angleUserId: String, msgId: Int) {
    userApi.readMessage(angleAppId, angleUserId, msgId).requireSuccess()
    // Written only after the server accepted the read. The key is the chat's id, so chat 42 stores
    // under "maxMsgId42".
    SpUtil.putInt("maxMsgId${idLiveData.value}", msgId)
}

/** The chat's block button: the report/block bubble for the chat's user. */
class BlockClickListener(private val activity: MessageActivity, private val userInfo: UserInfo) : (View) -> Unit {
    /**
     * toInt throws NumberFormatException for a non-numeric userId.
     */
    override fun invoke(view: View) = ReportBlockDialog.show(activity, userInfo.userId.toInt(), view)
}
