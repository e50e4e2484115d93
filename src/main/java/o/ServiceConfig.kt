package o

data class ServiceConfig(val binder: ServiceBinder, val count: Int, val ratio: Float, val tag: String?) {
    // The debug labels differ from the property names, and the last value has no separator.
    override fun toString(): String =
        "requiresGooglePlayServices(IPackageStatsObserver\$Stub=" + binder + ", IPackageStatsObserver=" + count +
            ", asInterface=" + ratio + "" + tag + ")"
}
