/*
 * Declares three callbacks: a start and end time pair, no arguments, or a timestamp object.
 */
package o;

public interface LocationSettingsStatusCodes {
    void IPackageStatsObserver$Stub(long start, long end);

    void IPackageStatsObserver();

    void IPackageStatsObserver$Stub(getTimestampMillis timestamp);
}
