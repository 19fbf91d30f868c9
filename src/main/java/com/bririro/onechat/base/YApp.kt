/*
 * The Application subclass. It sets the static application reference, starts the SDKs, and follows
 * the activity lifecycle to keep a stack of open activities and the one in front. currentActivity
 * is set on resume and cleared on pause; its getter falls back to the stack while the front
 * activity is finishing.
 */
package com.bririro.onechat.base

import android.app.Activity
import android.os.Bundle
import com.bririro.onechat.utils.IMUtils
import com.bririro.onechat.utils.YakoGetSlsTokenImp
import com.facebook.FacebookSdk
import com.live.tracking.AliYunLogHelper
import com.valralix.base.utils.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class YApp : BaseApp() {
    /** Open activities, oldest first. */
    val activityStack = mutableListOf<Activity>()

    /** The activity in front, null when none is resumed; while it finishes, the screen the user returns to. */
    var currentActivity: Activity? = null
        get() = field?.let { front -> if (front.isFinishing) activityStack.lastOrNull { !it.isFinishing } else front }
        private set

    override fun onCreate() {
        super.onCreate()
        // Set before the SDK setup below, so code running during that setup can already read it.
        application = this
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this) // IMUtils logs purchases through it
        IMUtils.init(this)
        AliYunLogHelper.getInstance().setTokenProvider(YakoGetSlsTokenImp())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only if the paused activity is still the one in front.
                if (currentActivity == activity) currentActivity = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Activities leave the stack only here, so one that is finishing stays in the
                // stack until it is destroyed.
                activityStack.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        /**
         * Reading this before onCreate sets it throws UninitializedPropertyAccessException.
         */
        lateinit var application: YApp

        /** Work that outlives a screen; it runs on the main thread. */
        val globalScope: CoroutineScope = MainScope()

        /** A call or match is on screen: incoming calls wait. */
        var isCalling = false
    }
}
