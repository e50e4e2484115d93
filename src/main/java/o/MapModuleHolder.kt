/*
 * Holds one parseDevice built by eventToJson.IPackageStatsObserver, with ModuleInstaller passed as
 * its override function.
 */
package o

object MapModuleHolder {
    val device: parseDevice = eventToJson.IPackageStatsObserver(override = ModuleInstaller)
}
