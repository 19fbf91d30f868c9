/*
 * Login result of guestLogin: a session token, an imToken, two feature flags and the user's
 * profile, which queryUser and queryUserByVsId also return on their own.
 */
package com.bririro.onechat.model

data class User(
    var token: String? = null,
    var imToken: String? = null,
    var robotSpecial: Boolean = false,
    var homeSpecial: Boolean = false,
    var userInfo: UserInfo? = null
) {
    data class UserInfo(
        var id: Int = 0,
        var appId: String? = null,
        var userId: String? = null,
        var nickname: String? = null,
        var headImg: String? = null,
        var birthday: Long = 0,
        var language: String? = null
    )
}
