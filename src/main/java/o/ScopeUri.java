/*
 * Empty final class that declares no fields, constructors or methods of its own.
 */
package o;

public final class ScopeUri { }
