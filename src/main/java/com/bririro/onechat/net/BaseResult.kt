/*
 * The shared envelope for server replies. Callers chain requireSuccess before reading data, so a
 * failed reply becomes an ApiException that the surrounding launch or runCatching handles.
 */
package com.bririro.onechat.net

import com.valralix.base.net.ApiException
import com.valralix.base.net.IApi

/** Every server answer: [code] 200 on success, [msg], [data]. */
data class BaseResult<T>(
    override val code: Int? = null,
    override val msg: String? = null,
    override val data: T? = null
) : IApi<T> {
    val message: String? get() = msg

    /** This result, or ApiException when it failed. */
    fun requireSuccess(): BaseResult<T> = if (isFail()) throw ApiException(this) else this
}
