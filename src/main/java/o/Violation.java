/*
 * Holds an immutable code and level; subclasses define how to act on a Dispatcher.
 */
package o;

public abstract class Violation {

    public final int code;
    public final int level;

    public Violation(int code, int level) {
        this.code = code;
        this.level = level;
    }

    public abstract void handle(Dispatcher dispatcher);
}
