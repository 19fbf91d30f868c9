/*
 * Sends edits of the signed-in user's profile to the server and keeps local copies in step for
 * nickname and avatar. Each method runs its work inside the base class's launch block. A failed
 * response throws ApiException, which ends the block before any local state changes or onSuccess
 * runs. Nickname and avatar edits are then written into UserManager's user, followed by a local
 * broadcast. requestUser fills userInfoLiveData from the cached user first and then from the
 * server.
 */
package com.bririro.onechat.ui.mine.edit

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData

import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Language
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

import java.util.Date

class EditProfileViewModel: BaseViewModel() {


    /**
     * Set only by requestUser, and possibly twice per call: once with the cached profile, then
     * again with the server copy.
     */
    val userInfoLiveData = MutableLiveData<User.UserInfo>()

    fun updateNickName(context: Context, nickName: String, onSuccess: () -> Unit) {
        launch {
            val api = HttpClient.retrofit.create(UserApi::class.java)
            val result = api.updateUser(nickname = nickName)
            if (result.isFail()) {
                throw ApiException(result)
            }
            // With no user held locally the block returns here, so onSuccess is never called even
            // though the server has already accepted the nickname.
            val userInfo = UserManager.userInfo ?: return@launch
            userInfo.nickname = nickName
            UserManager.userInfo = userInfo
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_update_user_info"))
            // Rebuilds the RongIM entry from the updated user, so chat screens show the new
            // nickname; a null headImg gives a null portrait Uri.
            RongUserInfoManager.getInstance().refreshUserInfoCache(
                UserInfo(
                    userInfo.id.toString(),
                    userInfo.nickname,
                    userInfo.headImg?.let(Uri::parse)
                )
            )
            onSuccess()
        }
    }

    fun updateHeadImg(context: Context, headImg: String, onSuccess: () -> Unit) {
        launch {
            val api = HttpClient.retrofit.create(UserApi::class.java)
            val result = api.updateUser(avatar = headImg)
            if (result.isFail()) {
                throw ApiException(result)
            }
            // As in updateNickName, a missing local user skips the broadcast and onSuccess.
            val userInfo = UserManager.userInfo ?: return@launch
            userInfo.headImg = headImg
            UserManager.userInfo = userInfo
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_update_user_info"))
            onSuccess()
        }
    }

    /**
     * Only the server copy changes here; no local user, broadcast or RongIM cache is updated
     * before onSuccess.
     */
    fun updateLanguage(language: Language, onSuccess: () -> Unit) {
        launch {
            val api = HttpClient.retrofit.create(UserApi::class.java)
            val result = api.updateUser(language = language.code)
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess()
        }
    }

    fun updateBirthday(birthday: Date, onSuccess: () -> Unit) {
        launch {
            val api = HttpClient.retrofit.create(UserApi::class.java)
            // Date.time sends the birthday as milliseconds since the epoch.
            val result = api.updateUser(birthday = birthday.time)
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess()
        }
    }

    fun requestUser() {
        launch(showLoading = false) {
            // Show the cached profile first, then replace it with the server copy
            val cache = UserManager.currentUser?.userInfo
            // With no cached user, observers receive nothing until the server replies.
            if (cache != null) {
                userInfoLiveData.value = cache
            }
            val api = HttpClient.retrofit.create(UserApi::class.java)
            val result = api.queryUser()
            if (result.isFail()) {
                throw ApiException(result)
            }
            userInfoLiveData.value = requireNotNull(result.data)
        }
    }
}
