/*
 * Keeps the session as fields in the "user" preferences file. The user object is stored as JSON
 * under "session" and the account figures under their own keys. Nothing is held in memory except
 * linkCardUsed, so each getter reads the preferences again. login creates or restores the session,
 * getUserAccountDetail refreshes the account figures, and logout clears the file and restarts the
 * UI.
 */
package com.bririro.onechat.base

import android.content.Intent
import android.provider.Settings
import com.bririro.onechat.Room.RoomHelper
import com.bririro.onechat.model.User
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.socket.SocketClientManager
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.ui.main.MainActivity
import com.google.gson.Gson
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import retrofit2.create

/** The session: the user, token and account, kept in the preferences file "user". */
object UserManager {
    private const val SP = "user"
    private val gson = Gson()
    /**
     * A getter, so every access asks Retrofit for a new UserApi proxy.
     */
    private val api get() = HttpClient.retrofit.create<UserApi>()

    /**
     * Parses the stored JSON on every read, with no cached copy; a save is visible at the very
     * next read.
     */
    val currentUser: User? get() = SpUtil.getString("session", spName = SP)?.let { gson.fromJson(it, User::class.java) }

    private fun save(user: User?) = SpUtil.putString("session", user?.let { gson.toJson(it) }, spName = SP)

    /** The user's profile; setting it keeps it in the session. */
    var userInfo: User.UserInfo?
        get() = currentUser?.userInfo
        set(value) = save(currentUser?.copy(userInfo = value))

    /**
     * 0 when there is no session or no profile.
     */
    val id: Int get() = userInfo?.id ?: 0

    fun getUserId(): String? = userInfo?.userId

    fun getToken(): String? = currentUser?.token

    val isRobotSpecial: Boolean get() = currentUser?.robotSpecial == true

    val isHomeSpecial: Boolean get() = currentUser?.homeSpecial == true

    var isVip: Boolean
        get() = SpUtil.getBoolean("isVip", spName = SP)
        /**
         * Written only by getUserAccountDetail, from the server's account.
         */
        private set(value) = SpUtil.putBoolean("isVip", value, spName = SP)

    /** VIP-only offers (the daily bonus) are shown. */
    var onlyVip: Boolean
        get() = SpUtil.getBoolean("onlyVip", spName = SP)
        private set(value) = SpUtil.putBoolean("onlyVip", value, spName = SP)

    var goldCount: Int
        get() = SpUtil.getInt("gold", spName = SP)
        set(value) = SpUtil.putInt("gold", value, spName = SP)

    var linkCardNum: Int
        get() = SpUtil.getInt("linkCardNum", spName = SP)
        private set(value) = SpUtil.putInt("linkCardNum", value, spName = SP)

    /** A free call card went into a call since the last purchase. */
    var linkCardUsed = false

    /** vsIds of the users this one blocked. */
    val blockIds: Set<Int>
        get() = SpUtil.getString("blockIds", spName = SP)?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()

    /**
     * Adding an id that is already there changes nothing, because the set drops duplicates: {3, 5}
     * + 5 is stored as "3,5".
     */
    fun addBlockId(id: Int) = SpUtil.putString("blockIds", (blockIds + id).joinToString(","), spName = SP)

    /** Restores the session, or logs in as a guest when there is none (Config.NORMAL_USER is false). */
    suspend fun login(): User {
        // An existing session returns at once with no network call.
        currentUser?.let { return it }
        // When normal login is required and there is no session, this throws an
        // IllegalStateException with the message "login required".
        check(!Config.NORMAL_USER) { "login required" }
        val deviceId = Settings.Secure.getString(YApp.application.contentResolver, Settings.Secure.ANDROID_ID)
        // The session is saved only after the whole chain returns a user; any failure before that
        // leaves the preferences untouched.
        return api.guestLogin(deviceId).requireSuccess().data.requireNotNull().also { save(it) }
    }

    /** Fetches the account and keeps its gold, VIP and cards. */
    suspend fun getUserAccountDetail(onSuccess: (UserAccount) -> Unit) {
        val account = api.queryAccount().requireSuccess().data.requireNotNull()
        goldCount = account.gold
        isVip = account.isVip
        onlyVip = account.onlyVip
        // A missing cardNum counts as 0 cards.
        linkCardNum = account.cardNum?.linkCardNum ?: 0
        // Runs after the preferences are written, so the callback already reads the new values.
        onSuccess(account)
    }

    /** 0 online, 1 busy, 2 offline; -1 when it can't be had. */
    suspend fun getUserStatus(id: Int): Int = runCatching { api.queryUserStatus(id).requireSuccess().data }.getOrNull() ?: -1

    /** A user's detail from the server, kept in the Room cache. */
    suspend fun requestUserDetail(appId: String?, userId: String?): UserDetail =
        api.getUserDetail(userId, appId).requireSuccess().data.requireNotNull()
            .also { RoomHelper.appDatabase.userDetailDao().insertUserDetail(it) }

    /** Clears the session and starts over on a fresh main screen. */
    fun logout() {
        IMUtils.logout()
        SocketClientManager.disconnect()
        // linkCardUsed is not in the preferences, so clearing the file does not reset it; the next
        // line does.
        SpUtil.sp(SP).edit().clear().apply()
        linkCardUsed = false
        val app = YApp.application
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // ends every activity that was open.
        app.startActivity(Intent(app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
