/*
 * Declares no methods; it exists only as a type to implement.
 */
package o;

public interface ScreenMarker {
}
