/*
 * Bundles the current RUM context with the one from the previous valid call into a
 * RumContextSnapshot, stamped with the time read before building. The last valid context is kept
 * between calls, so results depend on call order.
 */
package app

import java.util.Locale

public class RumContextDataHandler(
    private val rumContextBuilder: RumContextBuilder,
    private val timeSource: TimeSource,
    private val internalLogger: InternalLogger
) {
    /**
     * The first snapshot's previous context is this default.
     */
    private var previousRumContext = RumContext()

    fun createRumContextData(): RumContextSnapshot? {
        val date = timeSource.now()
        val snapshot = rumContextBuilder.buildRumContext()
        if (snapshot.isNotValid()) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                {
                    String.format(
                        Locale.ENGLISH,
                        "SR RumContextDataHandler: Invalid RUM context: " +
                            "[%s] when trying to bundle the RumContextData",
                        snapshot.toString()
                    )
                }
            )
            // Invalid contexts are logged and return null without replacing previousRumContext.
            return null
        }

        val rumContextData = RumContextSnapshot(
            date,
            snapshot.copy(),
            previousRumContext.copy()
        )
        previousRumContext = snapshot
        return rumContextData
    }

    public companion object {
    }
}
