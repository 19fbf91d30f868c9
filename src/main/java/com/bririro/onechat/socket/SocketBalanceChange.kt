package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 2004: the user's gold is now [userGold]. */
@Parcelize
data class SocketBalanceChange(var userGold: Int = 0) : Parcelable
