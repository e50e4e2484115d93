/*
 * Exposes one int resource id, storeListId, assigned in a static initializer.
 */
package o;

public final class Ids {

    public static final class Id {
        public static final int storeListId;

        static {
            storeListId = 2131362484;
        }
    }
}
