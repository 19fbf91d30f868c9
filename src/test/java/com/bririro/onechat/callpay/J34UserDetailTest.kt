/*
 * Opens an anchor's profile and checks its text fields, its photo and video lists, and that
 * tapping media opens the media screen. A photo opens as an image viewer at the tapped index. A
 * video opens as a player.
 */
package com.bririro.onechat.callpay

import androidx.core.view.isVisible
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.ui.mine.detail.UserDetailActivity
import com.bririro.onechat.ui.mine.detail.UserDetailMediaActivity
import com.bririro.onechat.view.video.VideoView
import com.lxj.xpopup.core.ImageViewerPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class J34UserDetailTest : AppTest() {
    @Test
    fun profileWithPhotosAndVideos() {
        UserDetailActivity.start(main, "a1001", "anchor")
        val page = opened<UserDetailActivity>()
        // Every field is filled from one fetch, so waiting for the name is enough before asserting
        // the rest.
        until { page.vb.tvUserName.text == "Priya" }
        // The page shows the plain number, while it is started with the "a"-prefixed id.
        assertEquals("1001", page.vb.btnId.text.toString())
        assertEquals("Music and long talks", page.vb.tvSign.text.toString())
        assertEquals("Online", page.vb.tvOnlineStatus.text.toString())
        assertTrue(page.vb.tvVideoTitle.isVisible && page.vb.btnSayHi.isVisible)

        assertEquals(2, page.vb.rvPhotos.adapter!!.itemCount)
        // Tapping the second photo must open the viewer on that same photo.
        tapRow(page.vb.rvPhotos, 1)
        val viewer = opened<UserDetailMediaActivity>().popup<ImageViewerPopupView>()!!
        assertEquals(1, viewer.currentPosition)
        // The viewer gets the whole list of 2, not only the tapped photo, so the user can swipe
        // between them.
        assertEquals(2, viewer.imageList.size)

        tapRow(page.vb.rvVideos, 0)
        // Videos open the same media screen, this time with a player instead of the image viewer.
        assertTrue(opened<UserDetailMediaActivity>().popup<VideoView>() != null)
    }
}
