/*
 * Lazily creates one SharedInstanceImpl on the first getInstance call and returns that object
 * afterwards.
 */
package app;

public abstract class SharedInstance {
    private static SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstanceImpl();
        }
        return instance;
    }
}
