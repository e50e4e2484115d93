package o

/**
 * Holds the registry built from the definitions declared in [SessionInitializer].
 */
object DeviceHolder {
    /**
     * Built once, when DeviceHolder is first touched, from the definitions in SessionInitializer.
     */
    @JvmStatic
    val device: Registry = eventToJson.buildRegistry(false, SessionInitializer, 1, null)
}
