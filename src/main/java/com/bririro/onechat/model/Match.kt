/*
 * Holds match data that fastjson fills from JSON and Android can pass between components as a
 * Parcelable. Each constructor field reads the JSON key named in its JSONField annotation, and
 * Parcelize generates the parcel read and write code, including the nested Msg list.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * Each field reads the key named in its annotation, not the property name, so renaming a property
 * leaves the key read unchanged. linKPortraitUrl keeps its capital K in both.
 */
@Parcelize
data class Match(
    @JSONField(name = "linkAppId") val linkAppId: String?,
    @JSONField(name = "linkVideoAddress") val linkVideoAddress: String?,
    @JSONField(name = "linKPortraitUrl") val linKPortraitUrl: String?,
    @JSONField(name = "matchResult") val matchResult: Boolean,
    @JSONField(name = "cname") val cname: String?,
    @JSONField(name = "linkAge") val linkAge: Int,
    @JSONField(name = "msgList") val msgList: List<Msg>?,
    @JSONField(name = "userId") val userId: String?,
    @JSONField(name = "liveId") val liveId: Int,
    @JSONField(name = "setVoice") val setVoice: Int,
    @JSONField(name = "lianmaiLinkType") val lianmaiLinkType: Int,
    @JSONField(name = "linkName") val linkName: String?,
    @JSONField(name = "token") val token: String?,
    @JSONField(name = "randomVideo") val randomVideo: String?,
    @JSONField(name = "price") val price: Int,
    @JSONField(name = "grade") val grade: String?,
    @JSONField(name = "appId") val appId: String?,
    @JSONField(name = "linkUserId") val linkUserId: String?,
    @JSONField(name = "userType") val userType: Int,
    @JSONField(name = "linkUid") val linkUid: Int,
    @JSONField(name = "linkFreeTimeMills") val linkFreeTimeMills: Int?
) : Parcelable {

    /**
     * Msg must itself be Parcelable so that the parcel code generated for Match can write msgList.
     */
    @Parcelize
    data class Msg(
        @JSONField(name = "timeGap") val timeGap: Int,
        @JSONField(name = "contentType") val contentType: Int,
        @JSONField(name = "content") val content: String?
    ) : Parcelable

}
