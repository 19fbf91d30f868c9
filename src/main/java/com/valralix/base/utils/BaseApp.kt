/*
 * Application base that stores itself as a global context once created, so helpers can reach one
 * without being passed it.
 */
package com.valralix.base.utils

import android.app.Application
import android.content.Context

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        lateinit var appContext: Context
    }
}
