/*
 * Immutable record of client, endpoint, tenant, region, locale, app-version and backend strings.
 */
package o

data class TenantSettings(
    val clientId: String,
    val endpoint: String,
    val tenant: String,
    @JvmField val region: String,
    @JvmField val locale: String,
    @JvmField val appVersion: String,
    @JvmField val backend: String = "user_backend"
) {
    /**
     * Replaces the generated toString with fixed labels unlike the property names; equals and
     * hashCode stay generated.
     */
    override fun toString(): String =
        "IGoogleMapDelegate(IPackageStatsObserver\$Stub\$dppppp=" + clientId +
            ", IPackageStatsObserver=" + endpoint +
            ", bccc00630063c=" + tenant +
            ", asInterface=" + region +
            ", b006300630063c0063c=" + locale +
            ", IPackageStatsObserver\$Stub=" + appVersion +
            ", onGetStatsCompleted=" + backend +
            ")"
}
