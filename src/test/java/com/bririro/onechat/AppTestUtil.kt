package com.bririro.onechat

import android.os.Looper
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Starts the stub servers afresh and the app on its launcher, logged in with the account loaded. */
fun startApp(): MainActivity {
    StubServer.start().reset()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { activity.viewModel.userAccountDetailLiveData.value != null }
    return activity
}

/** The logged-in user's state on the stub server. */
fun serverUser() = StubServer.users.getValue(UserManager.id)
