/*
 * Empty marker interface: it declares no members, so implementing it adds only a type.
 */
package o;

public interface WindowInsetsMarker {
}
