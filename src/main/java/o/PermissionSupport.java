/*
 * Builds a PermissionProbe that reports whether the app currently holds a given Android
 * permission. The probe asks the Context it was created with and logs each result at info level
 * before returning it.
 */
package o;

import android.content.Context;

public class PermissionSupport {
    public static final AppLogger logger = Loggers.forClass(PermissionSupport.class);

    public static PermissionProbe create(Context context) {
        return new Impl(context, ActivityState.getInstance());
    }

    public static class Impl implements PermissionProbe {
        public Context context;
        public ActivityState state;

        public Impl(Context ctx, ActivityState ac) {
            this.context = ctx;
            this.state = ac;
        }

        @Override
        public boolean matches(String permission) {
            // The result of 0 is PackageManager.PERMISSION_GRANTED, so any other result, such as a
            // denial, makes the probe answer false.
            boolean supported = this.context.checkSelfPermission(permission) == 0;
            PermissionSupport.getLogger().log('i', "Permission %s supported %b", permission, Boolean.valueOf(supported));
            return supported;
        }
    }

    public static AppLogger getLogger() {
        return logger;
    }
}
