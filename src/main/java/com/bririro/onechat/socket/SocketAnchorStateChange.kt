package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2012: anchor [id] (vsId) is now 0 online, 1 busy or 2 offline. */
@Parcelize
data class SocketAnchorStateChange(var id: String? = null, var status: Int = 0) : Parcelable
