/*
 * Holds a top-level parseDevice built with false and ComponentInitializer.
 */
@file:JvmName("createFromAttributes")

package o

val factory: parseDevice = eventToJson.IPackageStatsObserver(false, ComponentInitializer)
