/*
 * The three credentials that slsToken returns for uploading a log file.
 */
package com.bririro.onechat.model

data class SlsToken(var accessKey: String = "", var accessSecret: String = "", var securityToken: String = "")
