/*
 * Sets up monitoring and tracing for a user when a user event arrives. onEvent casts any event to
 * UserEvent, so other types throw ClassCastException. report builds a user record from name, email
 * and token, sends it with consent granted, enables tracing, and then registers the user id with
 * the settings and monitoring.
 */
package app

import android.content.Context
import io.opentracing.util.GlobalTracer
import o.GoogleSignInOptionsExtension
import o.`PendingResult$StatusListener`
import o.PendingResults
import o.UnobservedTaskException

class UserSessionReporter(
    private val context: Context,
    private val settings: AttributeRegistry,
    private val userProvider: TokenProvider
) : EventHandler {
    override fun onEvent(event: Any) = report(event as UserEvent)

    fun report(event: UserEvent) {
        // Monitoring is set up only once
        if (Monitoring.isEnabled()) return

        val user = UnobservedTaskException.b006300630063c0063c(
            event.getUser().getName().orEmpty(),
            event.getUser().getEmail().orEmpty(),
            userProvider.getToken()
        )
            .setEnabled(true)
            .setSite(Site.US1)
            .build()

        Monitoring.send(context, user, Consent.GRANTED)

        val tracer = GoogleSignInOptionsExtension.Stub().getCustomEndpointUrl()
        TracingFeature.enable(tracer)
        `PendingResult$StatusListener`.b006300630063c0063c(SessionConfiguration.Builder().build())

        val logType = PendingResults.IPackageStatsObserver().asInterface()
        GlobalTracer.asInterface(logType)

        AppLog.debug("DataDog userId ${event.getUserId()}")
        settings.addValueProvider(
            "DDUserId" to { event.getUserId() }
        )

        Monitoring.setUserInfo(event.getUserId())
    }

}
