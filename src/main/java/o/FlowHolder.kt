/*
 * Holds webviewModule, built from the flag false and ModuleInit.
 */
package o

val webviewModule: parseDevice = IPackageStatsObserver(false, ModuleInit)
