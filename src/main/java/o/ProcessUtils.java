/*
 * Finds the name of the current process and tests whether it is the app's main process.
 * getCurrentProcessName tries three sources in turn: the platform call on SDK 28 and above, a
 * reflective call to ActivityThread.currentProcessName, and then a scan of running processes for
 * this pid. It returns null when none of them gives a name. isMainProcess compares that name with
 * the application's process name.
 */
package o;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            return Application.getProcessName();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            // The method is static, so it is invoked with no receiver; a null or non-String result
            // falls through to the pid scan.
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable th) {
            Logger.log("Unable to check ActivityThread for processName", th);
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A missing service or a null or empty process list leads straight to null.
        if (!(activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null || runningAppProcesses.isEmpty())) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Application application) {
        String str = application.getApplicationInfo().processName;
        if (str == null) {
            // When no process name is declared, the main process is named after the package.
            str = application.getPackageName();
        }
        String currentProcessName = getCurrentProcessName(application);
        // When no name can be found, the process counts as not the main one.
        return currentProcessName != null && currentProcessName.equals(str);
    }
}
