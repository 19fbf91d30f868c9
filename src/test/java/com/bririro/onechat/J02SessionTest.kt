/*
 * Session tests against the stub server. A guest account is created on first start and reused on
 * the next start. Logout clears the session and relaunches the main screen. Gold and VIP set on
 * the server reach UserManager. A failed login leaves no session and shows a toast. Two tests
 * point the app away from the stub server and call StubServer.start() again at their end.
 */
package com.bririro.onechat

import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.main.MainActivity
import com.valralix.base.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class J02SessionTest {
    @Test
    fun guestLoginAtFirstStartIsRestoredNextAndLogoutStartsOver() {
        startApp()
        val token = UserManager.getToken()!!
        // A single server user shows that only one guest was registered.
        assertEquals(1, StubServer.users.size)
        assertEquals(serverUser().token, token)

        // A second main screen in the same process must reuse the stored token, not register a new
        // guest.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(token, UserManager.getToken())
        assertEquals(1, StubServer.users.size)

        UserManager.logout()
        assertNull(UserManager.currentUser)
        // Logout starts the main screen again.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // With env_config set to 1 and no onechat.server property, the base URL is an https api
        // host rather than the stub.
        SpUtil.putInt("env_config", 1)
        System.clearProperty("onechat.server")
        assertTrue(RequestConst.baseUrl.startsWith("https://api."))
        StubServer.start()
    }

    @Test
    fun accountGoldAndVipReachUserManager() {
        startApp()
        synchronized(StubServer) {
            // Changed under the server lock, then read by the new main screen's account fetch.
            serverUser().gold = 120
            serverUser().vipUntil = System.currentTimeMillis() + 86_400_000
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.viewModel.userAccountDetailLiveData.value?.isVip == true }
        assertEquals(120, UserManager.goldCount)
        assertTrue(UserManager.isVip)
    }

    @Test
    fun failedLoginLeavesNoSessionAndSaysWhy() {
        StubServer.start().reset()
        // Port 1 on localhost refuses connections, so the login request fails.
        System.setProperty("onechat.server", "http://127.0.0.1:1/")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The toast is the visible sign that the failure was handled.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertNull(UserManager.currentUser)
        assertFalse(UserManager.isVip)
        StubServer.start()
    }
}
