/*
 * Holds one banner as FloatScreenManager reads it: triggerAvatar is the avatar, and title, desc
 * and imageUrl are used when extraInfo or its matching fields are null.
 */
package com.bririro.onechat.float_screen

/** 2410: a floating banner (gift or game win) shown to VIP users. */
class ComFloatBean {
    var triggerAvatar: String? = null
    var showNum: Int = 0
    var imageUrl: String? = null
    var cname: String? = null
    var roomId: String? = null
    var needPassword: Boolean = false
    var title: String? = null
    var desc: String? = null
    var type: Int = 0
    var gameType: Int = 0
    var extra: String? = null
    var extraInfo: ComFlostBeanExtraInfoBean? = null
}
