/*
 * Deprecated entry point whose init() only forwards to Bootstrap.initialize().
 */
package o;

@Deprecated
public final class LegacyFacade {

    public static void init() {
        Bootstrap.initialize();
    }
}
