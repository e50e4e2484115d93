/*
 * Turns a string into a Spacing through a replaceable LookupFunction, defaulting to
 * Spacing::fromString; find delegates to it directly.
 */
package o;

public class SpacingLookup {

    private final LookupFunction<String, Spacing> lookup;

    public SpacingLookup() {
        lookup = Spacing::fromString;
    }

    public SpacingLookup(LookupFunction<String, Spacing> lookup) {
        this.lookup = lookup;
    }

    public Spacing find(String input) {
        return lookup.apply(input);
    }

}
