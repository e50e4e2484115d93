/*
 * Holds one captured thread event as an immutable value, together with its error, device, user,
 * session and nested attribute maps, and gives it a custom text form for logs.
 */
package app

public data class EventReport(
    public open val periodInMs: PeriodType,
    public open val threadName: String,
    public open val sessionId: String,
    public open val threadState: String,
    public open val source: String,
    public open val message: String,
    public open val stack: String,
    public open val timestamp: String,
    public open val error: ErrorInfo,
    @JvmField public val kind: Kind,
    public open val context: AccessTokenWrapper,
    public open val device: DeviceInfo,
    public open val view: UserInfo,
    public open val session: SessionType,
    public open val attributes: Map<String, Map<String, Any?>>
) {
    override fun toString(): String {
        // Concatenates every property in declaration order inside an ANRException(...) wrapper,
        // each after a fixed label that differs from its Kotlin name.
        return "ANRException(asBinder=" + periodInMs + ", b006300630063c0063c=" + threadName +
            ", IPackageStatsObserver\$Stub\$dppppp=" + sessionId + ", onGetStatsCompleted=" + threadState +
            ", PackageStats=" + source + ", bcc0063cc0063=" + message + ", onTransact=" + stack +
            ", bc00630063c0063c=" + timestamp + ", bcc006300630063c=" + error +
            ", bccc00630063c=" + kind + ", IPackageStatsObserver\$Stub=" + context +
            ", IPackageStatsObserver=" + device + ", b00630063c0063c0063=" + view + ", bcc00630063c0063=" +
            session + ", asInterface=" + attributes + ")"
    }
}
