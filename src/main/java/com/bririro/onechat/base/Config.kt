/*
 * Compile-time and runtime switches for QA mode, IM login, HTTP capture, the login flow and
 * sockets.
 */
package com.bririro.onechat.base

object Config {
    /**是否是QA环境 */
    var isQa = true
    /**是否是QA&&正式环境*/
    val isQA = false
    /**是否启动Im */
    const val IM_LOGIN = true
    /**是否启动捕获请求 */
    const val ENABLE_HTTP_CAPTURE = true
    /**正常走登陆流程 */
    val NORMAL_USER = false
    /** Socket*/
    const val ENABLE_SOCKET = true
}
