/*
 * Marker interface with no members; implementing it adds no methods.
 */
package o;

public interface ReportQueue {}
