/*
 * Wraps a failed response; its message falls back to the code when msg is null.
 */
package com.valralix.base.net

class ApiException(val result: IApi<*>) : Exception(result.msg ?: "error ${result.code}")
