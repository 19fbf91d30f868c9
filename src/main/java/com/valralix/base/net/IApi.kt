/*
 * Shape of a server response; any code except 200, including null, counts as failure.
 */
package com.valralix.base.net

/** A server response: [code] 200 is success, [msg] tells why not. */
interface IApi<out T> {
    val code: Int?
    val data: T?
    val msg: String?

    fun isFail(): Boolean = code != 200
}
