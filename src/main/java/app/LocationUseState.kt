package app

import android.content.Context

/**
 * Each state source defaults to one built from the application context.
 */
class LocationUseState(
  appContext: Context,
  end: SourceSettings,
  val enabledFlow: ValueFlow<Boolean> = EnabledStateFlow(appContext.applicationContext, end),
  val session: LocationSession = LocationSession(appContext.applicationContext, end),
  val positionFlow: ValueFlow<Position?> =
    PositionFlows.create(appContext.applicationContext, end),
  val visibleFlow: ValueFlow<Boolean> =
    VisibleStateFlow(appContext.applicationContext, end)
)
