package o;

import android.text.TextUtils;

public class LogNames {
    /**
     * This function returns the name of the given object. If the object supports the {@link NamedValue} interface,
     * that name is used. Otherwise this method returns the class' simple name.
     *
     * @return the name of the given instance or null if x is null.
     */
    public static String nameOf(Object x) {
        // An empty name from a NamedValue falls back to the simple class name, which is itself
        // empty for anonymous classes.
        NamedValue named = x instanceof NamedValue ? (NamedValue) x : null;
        return named != null && !TextUtils.isEmpty(named.getName()) ? named.getName() : x != null ? x.getClass().getSimpleName() : null;
    }

    /**
     * This function strips the given class name of its package information, eg. the function would take
     * {@code com.android.Activity} and return {@code Activity}.
     *
     * @return the given class name where the package name has been stripped.
     */
    public static String stripPackage(String clazz) {
        if (TextUtils.isEmpty(clazz)) {
            return clazz;
        } else {
            int index = clazz.lastIndexOf(".");
            // Requiring index > 0 leaves names whose only dot is leading unchanged. "a.b.C"
            // becomes "C", and "a." becomes "".
            return index > 0 ? clazz.substring(index + 1) : clazz;
        }
    }
}
