/*
 * Single-method contract that supplies a RegionInfo on request.
 */
package o;

public interface RegionSource {
   RegionInfo getRegionInfo();
}
