/*
 * Holds an algorithm name with an optional requirement level. Equality and hashing go by the name
 * alone, and the name can be written out as a quoted, escaped JSON string.
 */
package o;

import java.io.Serializable;

public class Algorithm implements JsonConvertible, Serializable {
    /**
     * Shared constant named "none". It equals any other Algorithm named "none", whatever that
     * one's requirement is.
     */
    public static final Algorithm NONE = new Algorithm("none", Requirement.REQUIRED);
    private final Requirement requirement;

    public final String name;

    public Algorithm(String name, Requirement requirement) {
        if (name == null) {
            throw new IllegalArgumentException("The algorithm name must not be null");
        }
        this.name = name;
        this.requirement = requirement;
    }

    /**
     * Used by fromString, so parsed algorithms carry a null requirement.
     */
    private Algorithm(String name) {
        this(name, null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Compares through toString, which is final and returns the name, so instances that differ
        // only in requirement are equal; this stays consistent with hashCode.
        return obj != null && (obj instanceof Algorithm) && toString().equals(obj.toString());
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.name;
    }

    @Override // app.JsonConvertible
    public final String toJsonString() {
        return '\"' + JsonEscaper.escape(this.name) + '\"';
    }

    /**
     * Null input gives null rather than an exception; any other string, even an empty one, becomes
     * a new instance.
     */
    public static Algorithm fromString(String str) {
        if (str == null) {
            return null;
        }
        return new Algorithm(str);
    }
}
