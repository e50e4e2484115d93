package o

import android.content.Context

internal object ContextTileFactory : (parseOs, parseEventExecutionException) -> PasscodeAttempts {
    /**
     * PasscodeAttempts is a singleton, so the Context and flag captured here stay for its whole lifetime.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): PasscodeAttempts {
        val context: Context = CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder.asInterface(os)
        val enabled = os.get(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        return DefaultPasscodeAttempts(context, enabled)
    }
}
