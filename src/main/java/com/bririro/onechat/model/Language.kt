/*
 * A language option pairing a nullable code with a non-null lang.
 */
package com.bririro.onechat.model

data class Language(val code: String?, val lang: String)
