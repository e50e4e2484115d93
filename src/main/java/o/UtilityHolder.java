/*
 * Declares an empty final class with no fields or methods. It holds no state and does nothing when
 * loaded.
 */
package o;

public final class UtilityHolder {}
