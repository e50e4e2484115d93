/*
 * Pairs a name with an Initializer as a BaseEntry; both are fixed at construction.
 */
package o;

public class InitializerEntry extends BaseEntry {

    private final Initializer initializer;
    private final String name;

    public InitializerEntry(String name, Initializer initializer) {
        this.initializer = initializer;
        this.name = name;
    }
}
