/*
 * Declares a single lookup that returns the Report for a string key.
 */
package o;

public interface ReportProvider {
    Report lookup(String key);
}
