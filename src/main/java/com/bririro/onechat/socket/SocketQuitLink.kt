package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2005: the other side left link [liveId]. */
@Parcelize
data class SocketQuitLink(var liveId: Int = 0, var message: String? = null) : Parcelable
