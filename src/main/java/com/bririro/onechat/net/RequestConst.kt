/*
 * Chooses the servers the app talks to. baseUrl and socketAddress are computed again on each
 * access; a system property overrides the env_config setting, which counts as 0 (QA) when it is
 * unset.
 */
package com.bririro.onechat.net

import com.valralix.base.utils.SpUtil

object RequestConst {
    const val PACKAGE_APP_ID = "onechat"
    const val LOGIN_APP_SECRET = "c2f1d7a0e94b"

    /** The app id that the server gives anchors. */
    const val anchorAppId = "anchor"

    /**
     * The base URLs end with a slash, which matches what Retrofit's baseUrl().toString() gives
     * back when HttpClient compares the two.
     */
    private const val QA_HOST = "https://qa-api.onechat.example/"
    private const val RELEASE_HOST = "https://api.onechat.example/"
    /**
     * Socket addresses use the host:port form, and SocketClientManager splits them at the colon.
     */
    private const val QA_SOCKET = "qa-push.onechat.example:9300"
    private const val RELEASE_SOCKET = "push.onechat.example:9300"

    /** 0 QA, 1 release (the profile tab's test controls switch it). */
    val isRelease: Boolean get() = SpUtil.getInt("env_config", 0) == 1

    /** The server: the system property onechat.server when set (the stub server on loopback), else by env_config. */
    val baseUrl: String get() = System.getProperty("onechat.server") ?: if (isRelease) RELEASE_HOST else QA_HOST

    /** host:port of the push socket: the system property onechat.socket when set, else by env_config. */
    val socketAddress: String get() = System.getProperty("onechat.socket") ?: if (isRelease) RELEASE_SOCKET else QA_SOCKET
}
