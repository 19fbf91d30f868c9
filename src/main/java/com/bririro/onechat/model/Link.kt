/*
 * Call payloads: Link comes back from requestLink or acceptLink, and LinkPrice from linkPrice.
 */
package com.bririro.onechat.model

/** A call the server opened: RTC channel, its token and the link id that socket events carry. */
data class Link(var cname: String? = null, var token: String? = null, var liveId: Int = 0)

data class LinkPrice(var price: Int = 0)
