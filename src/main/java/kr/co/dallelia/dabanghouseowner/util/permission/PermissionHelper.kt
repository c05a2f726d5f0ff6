/*
 * Top-level runtime-permission helpers, exposed to Java as class PermissionHelper. Each one checks
 * the current grant first and runs onGranted at once if the permission is held. Otherwise it hands
 * the request, a fixed request code and both callbacks to ActivityUtils.requestPermission.
 */
@file:JvmName("PermissionHelper")

package kr.co.dallelia.dabanghouseowner.util.permission

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils

@TargetApi(23)
fun requestCallPermission(activity: Activity, onGranted: (() -> Unit)?, onDenied: (() -> Unit)?) {
    // Request code 1001 identifies the call request, and 1002 below identifies the camera and
    // storage request.
    if (hasPermission(activity, Manifest.permission.CALL_PHONE)) {
        onGranted?.invoke()
    } else {
        ActivityUtils.requestPermission(
            activity,
            arrayOf(Manifest.permission.CALL_PHONE),
            1001,
            onGranted,
            onDenied
        )
    }
}

@TargetApi(23)
fun requestCameraPermissions(
    activity: Activity,
    onGranted: (() -> Unit)?,
    onDenied: (() -> Unit)?
): Boolean {
    // Both must be granted; if either is missing, both are requested together.
    if (hasPermission(activity, Manifest.permission.CAMERA) &&
        hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
    ) {
        onGranted?.invoke()
        // True means onGranted has already run synchronously.
        return true
    }

    ActivityUtils.requestPermission(
        activity,
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
        1002,
        onGranted,
        onDenied
    )

    // False means a request was handed off, and the outcome arrives only through the callbacks.
    return false
}

private fun hasPermission(activity: Activity, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
