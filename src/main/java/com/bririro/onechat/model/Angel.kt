/*
 * Anchor list shapes: Angel is one anchor, AngelPage one page of them from the home list, and
 * HomeStatus the slimmer entry that the status list returns.
 */
package com.bririro.onechat.model

data class Angel(
    var vsId: Int = 0,
    var uid: Int = 0,
    var status: Int = 0,
    var hasVideo: Boolean = false,
    var userId: String? = null,
    var appId: String? = null,
    var nickName: String? = null,
    var headImg: String? = null,
    var age: Int = 0
)

data class AngelPage(var pageNo: Int = 0, var items: List<Angel>? = null)

data class HomeStatus(
    var uid: Int = 0,
    var userId: String? = null,
    var appId: String? = null,
    var nickName: String? = null,
    var headImg: String? = null
)
