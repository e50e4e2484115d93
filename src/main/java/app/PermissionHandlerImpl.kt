/*
 * Checks and requests Android runtime permissions for AppPermission values, and refuses any
 * permission that the app's manifest does not request. isGranted first makes sure the permission
 * is declared. The manifest's requested permissions are loaded once into a cached list. It then
 * asks SelfPermissions for the grant state. requestPermissions reuses isGranted to collect the
 * ungranted permissions and passes their Android names to PermissionRequests in a single request.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

class PermissionHandlerImpl : PermissionHandler {
    /**
     * Null until the first check. After loading it stays non-null, and stays empty if package info
     * can't be read, so loading runs at most once.
     */
    private var declaredPermissions: MutableList<AppPermission>? = null

    /**
     * A null context gives false without checking the manifest. Otherwise an undeclared permission
     * throws before the grant check.
     */
    override fun isGranted(context: Context?, permission: AppPermission): Boolean = context
        ?.let { ctx ->
            ensureDeclared(ctx, permission)
            SelfPermissions.checkSelfPermission(ctx, permission.androidPermission) == PackageManager.PERMISSION_GRANTED
        } ?: false

    override fun requestPermissions(
        activity: Activity,
        permissions: Array<AppPermission>
    ) {
        val required = mutableListOf<AppPermission>()
        var rationale = false
        for (permission in permissions) {
            if (!isGranted(activity, permission))
                required.add(permission).also {
                    if (!rationale) {
                        rationale = PermissionRequests.shouldShowRequestPermissionRationale(
                            activity,
                            permission.androidPermission
                        )
                    }
                }
        }

        // When every permission is already granted, no request is sent.
        if (required.isNotEmpty()) {
            val requiredAndroidPermissions = Array(required.size) {
                required[it].androidPermission
            }

            PermissionRequests.requestPermissions(
                activity,
                requiredAndroidPermissions,
                255
            )
        }
    }

    // Throws if the permission is not declared in the app manifest.
    private fun ensureDeclared(context: Context, permission: AppPermission) {
        if (null == declaredPermissions) {
            loadDeclaredPermissions(context)
        }
        if (declaredPermissions?.contains(permission) != true) {
            throw RuntimeException(
                "permission ${permission.androidPermission} not found, add " +
                    "to Manifest"
            )
        }
    }

    private fun loadDeclaredPermissions(context: Context) {
        val declaredPermissions: MutableList<AppPermission> = mutableListOf()
        // Assigned before the lookup, so a failed lookup leaves an empty list and every later
        // check throws instead of retrying the load.
        this.declaredPermissions = declaredPermissions
        val packageInfo = try {
            context.packageManager
                .getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )
        } catch (ex: PackageManager.NameNotFoundException) {
            AppLogger.Default.log("checkPermissions: couldn't retrieve permissions$ex")
            return
        }
        val requestedPermissions: Array<String> = packageInfo.requestedPermissions
        for (permission in requestedPermissions) {
            // Manifest entries with no matching AppPermission are ignored. The break stops at the
            // first enum value with that Android name.
            for (perm in AppPermission.values()) {
                if (perm.androidPermission == permission) {
                    declaredPermissions.add(perm)
                    break
                }
            }
        }
    }
}
