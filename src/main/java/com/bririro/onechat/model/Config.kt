/*
 * One key/value setting as returned in the app's configuration list.
 */
package com.bririro.onechat.model

data class Config(var key: String? = null, var value: String? = null)
