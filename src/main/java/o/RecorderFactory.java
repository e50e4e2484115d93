/*
 * Picks a Recorder implementation depending on whether EnvironmentCheck reports support.
 */
package o;

public class RecorderFactory {

    public static Recorder create() {
        if (EnvironmentCheck.isSupported()) {
            return new ViewClassNameResolver();
        }
        return new ViewTagStore();
    }
}
