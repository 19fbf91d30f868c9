/*
 * Shows the local camera preview in a container through the android.hardware.Camera API. preview()
 * opens the camera and adds a SurfaceView, but the camera is attached and started only in
 * surfaceCreated, once the surface exists. surfaceDestroyed stops the preview. closePreview
 * releases the camera and removes the view, and it also runs on the activity's ON_DESTROY.
 */
package com.bririro.onechat.utils

import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valralix.base.ktx.llloge

/** The own camera's preview in [container]: the front camera, else the first; released with the activity. */
@Suppress("DEPRECATION")
class CameraPreviewManager(private val activity: ComponentActivity, private val container: FrameLayout) : SurfaceHolder.Callback {
    private var camera: Camera? = null
    private var surface: SurfaceView? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) closePreview() })
    }

    fun preview() {
        // A second call while a camera is held does nothing.
        if (camera != null) return
        val info = Camera.CameraInfo()
        // getCameraInfo fills the shared info object for each id before its facing is checked.
        // With no front camera, id 0 is used.
        val id = (0 until Camera.getNumberOfCameras())
            .firstOrNull { Camera.getCameraInfo(it, info); info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT } ?: 0
        // An open failure is logged and leaves neither a camera nor a view.
        camera = runCatching { Camera.open(id) }.onFailure { llloge(it) }.getOrNull() ?: return
        surface = SurfaceView(activity).also {
            it.holder.addCallback(this)
            container.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    fun closePreview() {
        camera?.run {
            stopPreview()
            release()
        }
        camera = null
        surface?.let { container.removeView(it) }
        surface = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera?.run {
            // The preview is rotated by a fixed 90 degrees, whatever the device orientation.
            setDisplayOrientation(90)
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The camera is only stopped here; it stays open, and release happens in closePreview.
        camera?.stopPreview()
    }
}
