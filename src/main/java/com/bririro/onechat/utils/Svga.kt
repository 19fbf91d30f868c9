/*
 * Makes the SVGA player's callback APIs easier to call from Kotlin. Decoding an asset becomes a
 * suspend call, and an image view's callback is set from one lambda.
 */
package com.bririro.onechat.utils

import android.content.Context
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The SVGA animation [name] from the assets, null when it can't be read. */
suspend fun Context.loadSvgaFromAssets(name: String): SVGAVideoEntity? = suspendCoroutine { c ->
    SVGAParser(this).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
        // suspendCoroutine resumes only once. Exactly one of these two callbacks has to fire: if
        // neither fires, the caller stays suspended, and if both fire, the second resume throws.
        override fun onComplete(videoItem: SVGAVideoEntity) = c.resume(videoItem)
        override fun onError() = c.resume(null)
    })
}

/** Calls [block] whenever the animation has played all its loops. */
fun SVGAImageView.onFinish(block: () -> Unit) {
    // This replaces any callback the view already had, so only the block from the last onFinish
    // call runs.
    callback = SVGACallback { block() }
}
