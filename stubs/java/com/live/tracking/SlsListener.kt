// Stand-in for the Aliyun log SDK wrapper com.live.tracking (not served): the answer of a token provider.
package com.live.tracking

interface SlsListener {
    fun onSuccess(accessKey: String, accessSecret: String, securityToken: String)
    fun onFailed()
}
