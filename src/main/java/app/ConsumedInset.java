/*
 * Marker subtype of Inset that declares no members of its own.
 */
package app;

public final class ConsumedInset extends Inset {
}
