package o

/**
 * Resolves a [latLngBoundsForCameraTarget], using the builder's own resolver when available
 * and the shared one otherwise.
 */
class ServiceLookupLambda(
    private val user: CrashlyticsReport.Session.User,
    private val qualifier: parseEventDevice?,
    private val function: (() -> Any)?
) : () -> Any? {

    override fun invoke(): Any? {
        // A Builder user resolves through itself; any other user goes through its container's
        // stub.
        val resolver =  if (user is CrashlyticsReport.Session.User.Builder) user.asInterface()
        else {
            user.container().asInterface().stub()
        }
        return resolver.resolve(latLngBoundsForCameraTarget::class, qualifier, function)
    }
}
