package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2007: an anchor calls this user. */
@Parcelize
data class SocketLinkApply(
    var portraitUri: String? = null,
    var name: String? = null,
    var uid: Int? = null,
    var appId: String? = null,
    var userId: String? = null,
    var channelId: String? = null,
    var liveId: Int? = null
) : Parcelable
