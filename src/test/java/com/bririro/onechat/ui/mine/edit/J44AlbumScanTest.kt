/*
 * Serves three media rows through a test ContentProvider registered under the "media" authority,
 * then checks how the edit profile page counts and groups them. One test grants all three media
 * permissions and expects a count of 3. It then picks an entry in the avatar dialog and expects
 * row 13 to become the head image. The other test grants only images and video, answers the
 * permission request itself, and still expects the count of 3.
 */
package com.bririro.onechat.ui.mine.edit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.bririro.onechat.MineKit.click
import com.bririro.onechat.MineKit.me
import com.bririro.onechat.MineKit.open
import com.bririro.onechat.MineKit.start
import com.bririro.onechat.MineKit.text
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class J44AlbumScanTest {
    /** The device's photos, newest first: two in Camera, one in WhatsApp. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns these same three rows, whatever its uri, projection or selection, so
         * the count and albums below come from these rows alone.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name")).apply {
                addRow(arrayOf(13L, 1L, "Camera"))
                addRow(arrayOf(12L, 2L, "WhatsApp"))
                addRow(arrayOf(11L, 1L, "Camera"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun photoCountAndAvatarFromAnAlbum() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val e = start(4).open<Activity>(R.id.iv_edit)
        e.click(R.id.ll_photos)
        idleUntil { e.text(R.id.tv_album_count) == "3" }
        e.click(R.id.ll_head)
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val albums = ShadowDialog.getLatestDialog() as AlertDialog
        // WhatsApp is at position 2, and the click on position 1 below must lead to row 13, the
        // newest of the two Camera rows.
        assertEquals("WhatsApp (1)", albums.listView.adapter.getItem(2))
        albums.listView.performItemClick(null, 1, 1)
        idleUntil { me.headImg == "content://media/external/images/media/13" }
    }

    @Test
    fun photosAreCountedWhenOnlyAudioIsDenied() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val e = start(4).open<Activity>(R.id.iv_edit)
        e.click(R.id.ll_photos)
        // Audio is not granted, so the page asks for permissions, and the wait ends once a request
        // has been recorded.
        idleUntil { shadowOf(e).lastRequestedPermission != null }
        val asked = shadowOf(e).lastRequestedPermission
        // The answers are built from what is actually granted, so images and video come back
        // granted and audio denied.
        val answers = asked.requestedPermissions.map { e.checkSelfPermission(it) }.toIntArray()
        assertEquals(PackageManager.PERMISSION_DENIED, answers.last()) // audio, the last asked
        // Robolectric records the request but does not deliver the answers, so the test passes
        // them to the activity itself.
        e.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers)
        idleUntil { e.text(R.id.tv_album_count) == "3" }
    }
}
