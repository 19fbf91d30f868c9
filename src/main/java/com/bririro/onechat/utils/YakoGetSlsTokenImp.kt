/*
 * Hands SLS credentials to a listener. getSlsToken forwards to getAliyunToken. That method fetches
 * parameters on the IO dispatcher, naming the log file from the app id and the current time. It
 * then goes through withMain to report the result: a null result calls onFailed, and otherwise
 * onSuccess receives the key, the secret and the security token.
 */
package com.bririro.onechat.utils

import android.util.Log
import com.valralix.base.ktx.withMain
import com.live.tracking.SlsListener
import com.live.tracking.SlsTokenProvider
import com.bririro.onechat.net.RequestConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YakoGetSlsTokenImp : SlsTokenProvider {
    /**
     * The lock covers only launching the coroutine. The fetch runs after this method returns, so
     * overlapping calls can fetch concurrently.
     */
    @Synchronized
    fun getAliyunToken(slsListener: SlsListener) {
        GlobalScope.launch(Dispatchers.IO) {
            val logFile = RequestConst.PACKAGE_APP_ID + "_" + System.currentTimeMillis() + ".log"
            val data = OSSUtils.getSlsParams(logFile)
            // Only log whether credentials arrived, never the credentials themselves
            Log.e("dev", "data==${data != null}")
            withMain {
                if (data == null) {
                    slsListener.onFailed()
                } else {
                    slsListener.onSuccess(
                        data.accessKey,
                        data.accessSecret,
                        data.securityToken
                    )
                }
            }

        }
    }

    override fun getSlsToken(listener: SlsListener) {
        getAliyunToken(listener)
    }
}
