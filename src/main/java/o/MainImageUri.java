/*
 * Subtype of ImageUri that declares no members of its own.
 */
package o;

public interface MainImageUri extends ImageUri {
}
