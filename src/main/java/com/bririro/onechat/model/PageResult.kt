/*
 * Adapts a paged list response to the IApi contract by exposing items as data and message as msg,
 * while keeping the paging fields for callers.
 */
package com.bririro.onechat.model

import com.valralix.base.net.IApi

data class PageResult<out T>(
    override val code: Int?,
    val hasMore: Boolean,
    val page: Int,
    val pageSize: Int,
    val totalCount: Int,
    val items: List<T>?,
    val message: String? = null,
    val success: Boolean,
    val requestId: String?
) : IApi<List<T>> {

    /**
     * Null items pass through as null data, not as an empty list.
     */
    override val data: List<T>?
        get() = items

    override val msg: String?
        get() = message

    override fun toString(): String {
        return "PageResult(code=$code, hasMore=$hasMore, page=$page, pageSize=$pageSize, totalCount=$totalCount, items=$items, message=$message, success=$success, requestId=$requestId)"
    }
}
