/*
 * Robot call data made Parcelable with @Parcelize, so it can travel in intents and bundles.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotLink(
    var headImg: String? = null,
    var nickName: String? = null,
    var privateVideoUrl: String? = null
) : Parcelable
