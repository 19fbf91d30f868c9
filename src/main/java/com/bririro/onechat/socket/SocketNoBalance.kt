package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2009: the balance ran out during a link. */
@Parcelize
class SocketNoBalance : Parcelable
