/*
 * Static checks on whether a camera package name appears in string-array resources. Each check
 * applies only at certain API levels: two only on API 28, one only on 29, and one on any level
 * below 30. Elsewhere they return false. Matching is case-insensitive equality, prefix, or exact
 * equality, and a null name never matches.
 */
package o;

import android.content.Context;
import android.os.Build;

public class setIcon {
    public static boolean isBlockedPackage(Context context, String packageName, String cameraPackages) {
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        } else {
            // The two tests use different arguments: packageName is compared case-insensitively,
            // while cameraPackages is prefix-checked. So a null packageName still lets the prefix
            // test decide.
            return containsIgnoreCase(context, packageName, setPadding.IPackageStatsObserver.caseInsensitiveNames) || startsWithAny(context, cameraPackages, setPadding.IPackageStatsObserver.namePrefixes);
        }
    }

    public static boolean isPrefixListed(Context context, String cameraPackages) {
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        } else {
            return startsWithAny(context, cameraPackages, setPadding.IPackageStatsObserver.onGetStatsCompleted);
        }
    }

    public static boolean isListedOnApi29(Context context, String cameraPackages) {
        if (Build.VERSION.SDK_INT != 29) {
            return false;
        } else {
            return equalsAny(context, cameraPackages, setPadding.IPackageStatsObserver.IPackageStatsObserver);
        }
    }

    static boolean isListedBelowApi30(Context context, String cameraPackages) {
        // Unlike the other checks, this applies to every level below 30, such as 26, 28 and 29.
        return Build.VERSION.SDK_INT >= 30 ? false : equalsAny(context, cameraPackages, setPadding.IPackageStatsObserver.asInterface);
    }

    private static boolean containsIgnoreCase(Context context, String camera, int resourceId) {
        if (camera == null) {
            return false;
        } else {
            // The array is loaded from resources again on each call.
            String[] packages = context.getResources().getStringArray(resourceId);
            String[] values = packages;
            int count = packages.length;

            for(int index = 0; index < count; ++index) {
                String pkg = values[index];
                // The only case-insensitive comparison; the other two helpers match case exactly.
                if (camera.equalsIgnoreCase(pkg)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static boolean startsWithAny(Context context, String camera, int resourceId) {
        if (camera == null) {
            return false;
        } else {
            String[] packages = context.getResources().getStringArray(resourceId);
            String[] values = packages;
            int count = packages.length;

            for(int index = 0; index < count; ++index) {
                String pkg = values[index];
                // The name must begin with the entry; for example, entry "a.b" matches "a.b.c" but
                // not "x.a.b".
                if (camera.startsWith(pkg)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static boolean equalsAny(Context context, String camera, int resourceId) {
        if (camera == null) {
            return false;
        } else {
            String[] packages = context.getResources().getStringArray(resourceId);
            String[] values = packages;
            int count = packages.length;

            for(int index = 0; index < count; ++index) {
                String pkg = values[index];
                // Requires exact, case-sensitive equality with one entry.
                if (camera.equals(pkg)) {
                    return true;
                }
            }

            return false;
        }
    }
}
