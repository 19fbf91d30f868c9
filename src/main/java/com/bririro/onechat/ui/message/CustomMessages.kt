/*
 * Defines the app's custom IM message types. Each type pairs a byte constructor, which decodes
 * JSON through the package's fromJson and str helpers, with an encode that writes the same keys
 * back through toJson. The MessageTag value names the type on the wire, and ISCOUNTED messages
 * count toward unread.
 */
package com.bririro.onechat.ui.message

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONArray

/** A call's status in the chat: "Call cancel", "Call rejected", the call length. */
@MessageTag(value = "app:LiveLinkMessage", flag = MessageTag.ISCOUNTED)
class LiveLinkMessage(var content: String?) : MessageContent() {
    /**
     * The receiving constructor starts from null and then fills content from the "content" key.
     */
    constructor(data: ByteArray) : this(null as String?) {
        content = str(fromJson(data), "content")
    }

    override fun encode(): ByteArray = toJson("content", content)

    companion object {
        fun obtain(content: String) = LiveLinkMessage(content)
    }
}

/** A robot's call; extra is the RobotLink JSON. */
@MessageTag(value = "app:RobotLinkMessage", flag = MessageTag.ISCOUNTED)
class RobotLinkMessage(data: ByteArray) : MessageContent() {
    /**
     * Only fromJson runs, and its result is dropped; encode writes through toJson with no keys.
     */
    init {
        fromJson(data)
    }

    override fun encode(): ByteArray = toJson()
}

@MessageTag(value = "app:GiftMessage", flag = MessageTag.ISCOUNTED)
class GiftMessage(var giftPic: String? = null, var giftNum: Int = 0, var giftName: String? = null) : MessageContent() {
    constructor(data: ByteArray) : this() {
        val json = fromJson(data)
        giftPic = str(json, "giftPic")
        // optInt gives 0 when giftNum is missing or not a number.
        giftNum = json.optInt("giftNum")
        giftName = str(json, "giftName")
    }

    override fun encode(): ByteArray = toJson("giftPic", giftPic, "giftNum", giftNum, "giftName", giftName)
}

/** A payment that went through; extra is the PayMessageExtra JSON. Not stored in any chat. */
@MessageTag(value = "app:PayMessage", flag = MessageTag.NONE)
class PayMessage(data: ByteArray) : MessageContent() {
    init {
        fromJson(data)
    }

    override fun encode(): ByteArray = toJson()
}

/** The official team's message with quick questions the user can tap. */
@MessageTag(value = "app:YakoTeamMessage", flag = MessageTag.ISCOUNTED)
class YakoTeamMessage(var content: String?, var questions: List<String>) : MessageContent() {
    constructor(data: ByteArray) : this(null, emptyList()) {
        val json = fromJson(data)
        content = str(json, "content")
        // A missing questions array becomes an empty list, so questions is never null; each entry
        // is read through optString.
        val questionArray = json.optJSONArray("questions") ?: JSONArray()
        questions = List(questionArray.length()) { questionArray.optString(it) }
    }

    /**
     * Questions go out as a JSON array, the same shape the byte constructor reads.
     */
    override fun encode(): ByteArray = toJson("content", content, "questions", JSONArray(questions))

    /**
     * Only the text is searchable, not the questions.
     */
    override fun getSearchableWord(): List<String?> = listOf(content)

    companion object {
        fun obtain(content: String, questions: List<String>) = YakoTeamMessage(content, questions)
    }
}
