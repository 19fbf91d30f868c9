// Stand-in for the Aliyun log SDK wrapper com.live.tracking (not served): events are kept locally; the
// app's token provider is asked for upload credentials once it is handed over, as the real service would.
package com.live.tracking

class AliYunLogHelper private constructor() {
    /** Events logged so far, each with its name under "event". */
    val events = mutableListOf<Map<String, String?>>()

    /** Whether the provider answered with credentials. */
    var authorized = false
        private set

    fun setTokenProvider(provider: SlsTokenProvider) {
        provider.getSlsToken(object : SlsListener {
            override fun onSuccess(accessKey: String, accessSecret: String, securityToken: String) {
                authorized = true
            }

            override fun onFailed() {
                authorized = false
            }
        })
    }

    fun addLog(params: HashMap<String, String?>, event: String) {
        events += params + ("event" to event)
    }

    companion object {
        private val instance = AliYunLogHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
