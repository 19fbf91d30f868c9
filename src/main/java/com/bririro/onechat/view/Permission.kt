/*
 * Uses PermissionX to request the camera and microphone together from a FragmentActivity and
 * reports the outcome through one callback.
 */
package com.bririro.onechat.view

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Camera and microphone for calls. */
object Permission {
    /** Asks for what is missing; [onResult] runs (with true) only once both are granted. */
    fun checkPermissions(activity: FragmentActivity, onResult: (granted: Boolean) -> Unit) {
        // The denied lists are ignored. After a refusal onResult is never called, so a caller
        // never receives false from here.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request { allGranted, _, _ -> if (allGranted) onResult(true) }
    }
}
