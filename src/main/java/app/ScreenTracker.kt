package app

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import o.SupportFragmentWrapper

object ScreenTracker {
  @JvmStatic
  fun trackScreen(
    handler: Fragment,
    intent: Screen?,
    emptyBundleSupplier: Class<Any>,
  ) {
    // A null screen logs no event.
    if (intent == null) return

    val sharedPreferences = AnalyticsAccess.getAnalytics(FirebaseRoot)
    val launcher = SupportFragmentWrapper()
    // The screen class is logged as the simple name only, without the package.
    val emptyBundleSupplier = emptyBundleSupplier.getSimpleName()
    launcher.b006300630063c0063c(
      FirebaseAnalytics.Param.SCREEN_NAME,
      intent.getName(),
    )
    launcher.b006300630063c0063c(
      FirebaseAnalytics.Param.SCREEN_CLASS,
      emptyBundleSupplier,
    )
    // Both parameters are set before the event is logged.
    sharedPreferences.logEvent(
      FirebaseAnalytics.Event.SCREEN_VIEW, launcher.b006300630063c0063c()
    )
  }

  /**
   * e.g. name => "I'm Awesome!"
   * result => "I'm-Awesome!"
   */
  @JvmStatic
  fun toSlug(name: String): String = name
    .lowercase(Locale.ROOT)
    .split(" ")
    .joinToString("-") { it.capitalize(Locale.ROOT) }
}
