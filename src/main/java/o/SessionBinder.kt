package o

import kotlin.jvm.JvmStatic

/**
 * Hands a [SessionAttachment] built from an extension to a host.
 */
public object SessionBinder {
    
    /**
     * Binds a [SessionAttachment] to the host.
     *
     * @param extension The extension supplying the attachment data.
     * @param host The host, by default taken from [HostProvider.current].
     */
    @JvmStatic
    public fun bind(extension: GoogleSignInOptionsExtension, host: ActivityRef = HostProvider.current()) {
        // The host must be a CustomTabActivity, or this cast throws ClassCastException.
        val activity = host as CustomTabActivity
        val s = extension.b006300630063c0063c()
        val info = extension.asInterface()
        // The attachment keeps the activity it was built for.
        activity.onGetStatsCompleted(SessionAttachment(activity, s, info))
    }
}
