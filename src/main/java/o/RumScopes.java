/*
 * Holds one ScopeHolder, created by ScopeHolder.Companion.create when the class is first
 * initialised; getInstance returns that same object on every call.
 */
package o;

public final class RumScopes {
    private static ScopeHolder instance;

    static {
        RumScopes.instance = ScopeHolder.Companion.create();
    }

    public static final ScopeHolder getInstance() {
        return RumScopes.instance;
    }
}
