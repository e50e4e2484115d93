/*
 * Exposes a single integer resource id as a constant, assigned in the nested class's static
 * initializer.
 */
package o;

public final class ViewIds {

    public static final class Id {
        public static final int resourceId;

        static {
            resourceId = 2131230838;
        }
    }
}
