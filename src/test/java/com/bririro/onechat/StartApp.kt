/*
 * A runnable entry point rather than a check. It starts the app against the stub server, prints
 * the logged-in user, the screen class and every visible text, and renders the window into a PNG.
 * Native graphics mode makes drawing produce real pixels. The qualifiers fix the screen at 360 by
 * 760 dp at xhdpi, so the image is 720 by 1520 pixels.
 */
package com.bririro.onechat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): starts the stub servers, runs the app under Robolectric against them, prints the screen's texts and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = startApp()
        println("Logged in as ${UserManager.userInfo?.nickname} (id ${UserManager.id}), ${UserManager.goldCount} coins, server ${StubServer.base}")
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false under an invisible parent too, so whole hidden branches are skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
