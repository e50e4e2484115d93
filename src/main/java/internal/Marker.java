/*
 * Declares an interface with no methods, so implementing it adds only the type.
 */
package internal;

public interface Marker {
}
