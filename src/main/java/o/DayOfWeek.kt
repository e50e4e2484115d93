package o

import app.Device
import app.EventJson
import o.ShortcutRegistrar

/**
 * The module is built once, when this object is first accessed.
 */
public object DayOfWeek {
    // 1 marks the first argument as left at its default
    @JvmStatic
    @get:JvmName("IPackageStatsObserver\$Stub")
    public val `IPackageStatsObserver$Stub`: Device = EventJson.createModule(false, ShortcutRegistrar, 1, null)
}
