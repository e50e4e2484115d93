/*
 * Exposes a single integer version through getVersion.
 */
package o;

public interface MaskingVersion {
    int getVersion();
}
