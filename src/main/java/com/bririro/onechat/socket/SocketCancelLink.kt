package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2006: link [liveId] was cancelled; reason 2 means the caller cancelled it. */
@Parcelize
data class SocketCancelLink(
    var linkUserId: String? = null,
    var linkAppId: String? = null,
    var reason: Int = 0,
    var liveId: Int = 0,
    var message: String? = null
) : Parcelable
