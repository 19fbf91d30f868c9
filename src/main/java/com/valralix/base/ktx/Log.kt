/*
 * Logs any value's string form at info or error level; the tag defaults to lllog.
 */
package com.valralix.base.ktx

import android.util.Log

fun lllog(msg: Any?, tag: String = "lllog") {
    Log.i(tag, msg.toString())
}

fun llloge(msg: Any?, tag: String = "lllog") {
    Log.e(tag, msg.toString())
}
