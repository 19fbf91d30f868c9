// Stand-in for the Aliyun log SDK wrapper com.live.tracking (not served): the app's provider of log-upload tokens.
package com.live.tracking

interface SlsTokenProvider {
    fun getSlsToken(listener: SlsListener)
}
