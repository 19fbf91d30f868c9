/*
 * Full profile of a user or anchor as getUserDetail returns it. It is stored as Room rows in the
 * user_detail table, keyed by vsId, and passed between screens as a Parcelable. The secrets and
 * covers lists are stored as JSON text columns through the two Gson converters. Many
 * numeric-looking values arrive as strings and are kept as strings.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.bririro.onechat.R
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "user_detail")
@TypeConverters(SecretsListConverter::class, StringListConverter::class)
data class UserDetail(
    var starLevel4Real: String? = null,
    var timeStr: String? = null,
    @PrimaryKey var vsId: Int = 0,
    var cover: String? = null,
    var linkMinMinutes: String? = null,
    var price: Int = 0,
    var appId: String? = null,
    var tag: String? = null,
    var applyTime: String? = null,
    var recommendFlag: String? = null,
    var headImg: String? = null,
    var level: Int = 0,
    var nickName: String? = null,
    var weight: String? = null,
    var index: String? = null,
    var commentTag: String? = null,
    var secrets: List<Secrets>? = null,
    var hotFlag: String? = null,
    var isSuperAnchor: String? = null,
    var starFlag: String? = null,
    var grade: String? = null,
    var linkCommission: String? = null,
    var starLevel: String? = null,
    var displayId: Int = 0,
    var status: Int = 0,
    var affinity: String? = null,
    var income: String? = null,
    var whatsapp: String? = null,
    var role: Int = 0,
    var gender: Int = 0,
    var distance: String? = null,
    var city: String? = null,
    var regionName: String? = null,
    var description: String? = null,
    var recommendNum: String? = null,
    var specialId: Boolean? = null,
    var gold: String? = null,
    var videoUrl: String? = null,
    var countryCode: String? = null,
    var lang: String? = null,
    var followRelation: String? = null,
    var covers: List<String>? = null,
    var hasVideo: String? = null,
    var verifyFlag: String? = null,
    var linkFansLevel: String? = null,
    var commentContent: String? = null,
    var flagUrl: String? = null,
    var userId: String? = null,
    var videoCoverUrl: String? = null,
    var serverNum: String? = null,
    var age: Int = 0
) : Parcelable {
    // Label for the status codes that queryUserStatus also uses: 0 gives "Online", 1 gives "busy",
    // 2 gives "Offline", and any other value gives an empty string.
    val statusStr: String
        get() = when (status) { 0 -> "Online"; 1 -> "busy"; 2 -> "Offline"; else -> "" }

    // Dot for the same codes: 2 and any unknown value both give the gray dot, so a status of 5
    // shows a gray dot with no label.
    val statusIcon: Int
        get() = when (status) { 0 -> R.drawable.bg_green_dot; 1 -> R.drawable.bg_yellow_dot; else -> R.drawable.bg_gray_dot }

    // Element of secrets; it is Parcelable itself, so the list parcels together with its owner.
    @Parcelize
    data class Secrets(var url: String? = null) : Parcelable
}
