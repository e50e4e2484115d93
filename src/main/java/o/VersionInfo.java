/*
 * Contract exposing three long values: current, minimum and maximum version.
 */
package o;

public interface VersionInfo {
    long getCurrentVersion();

    long getMaxVersion();

    long getMinVersion();
}
