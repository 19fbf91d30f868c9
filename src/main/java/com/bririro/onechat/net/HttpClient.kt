/*
 * Holds one OkHttp client and a cached Retrofit. The synchronized getter reuses the cached
 * instance while its base URL still equals RequestConst.baseUrl; otherwise it builds and caches a
 * new one on the same client.
 */
package com.bririro.onechat.net

import com.bririro.onechat.base.UserManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {
    private var built: Retrofit? = null

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        // The token is read on every request, so a login or logout takes effect without a rebuild;
        // with no token the header is left off.
        UserManager.getToken()?.let { request.header("token", it) }
        chain.proceed(request.build())
    }.build()

    /** Retrofit on [RequestConst.baseUrl], rebuilt when that changes; every request carries the session's token. */
    val retrofit: Retrofit
        @Synchronized get() = built?.takeIf { it.baseUrl().toString() == RequestConst.baseUrl }
            ?: Retrofit.Builder().baseUrl(RequestConst.baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().also { built = it }
}
