/*
 * Declares one no-argument flush operation for implementations to supply.
 */
package o;

public interface SessionReportingCoordinator {
    void flush();
}
