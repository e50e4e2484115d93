/*
 * Declares a final class with no declared members or behaviour.
 */
package o;

public final class EmptyFinalClass {}
