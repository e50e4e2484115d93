/*
 * Maps each permission the app asks for to its Android manifest string, then checks or requests it
 * through the AndroidX compat helpers. Every request uses the same request code, so the activity's
 * result callback tells these answers apart only by that code.
 */
package common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The runtime permissions the app asks for. */
enum class AppPermission(val permission: String) {
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
}

/** Checks and requests runtime permissions. */
class PermissionHelper {
    fun isGranted(context: Context, permission: AppPermission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: Activity, permissions: Array<AppPermission>) {
        // All the permissions go in one system request, in array order.
        ActivityCompat.requestPermissions(activity, permissions.map { it.permission }.toTypedArray(), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
