/*
 * Logs Firebase Analytics screen-view events in two ways: from a Fragment with a Screen and a
 * class whose simple name is sent as the screen class, or from a bare name, using a Context looked
 * up in Koin's global container. It also turns names into hyphenated slugs.
 */
package app

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import android.os.Bundle

object ScreenTracker {
  @JvmStatic
  fun trackScreen(
    handler: Fragment,
    intent: Screen?,
    emptyBundleSupplier: Class<*>,
  ) {
    // A null screen logs nothing.
    if (intent == null) return

    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    val sharedPreferences = FirebaseAnalytics.getInstance(handler.requireContext())
    val launcher = Bundle()
    // This shadows the Class parameter with its simple name, which becomes the screen class.
    val emptyBundleSupplier = emptyBundleSupplier.getSimpleName()
    launcher.putString(
      FirebaseAnalytics.Param.SCREEN_NAME,
      intent.getName(),
    )
    launcher.putString(
      FirebaseAnalytics.Param.SCREEN_CLASS,
      emptyBundleSupplier,
    )
    sharedPreferences.logEvent(
      FirebaseAnalytics.Event.SCREEN_VIEW, launcher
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

  /** Logs a screen view named [name] (the screen's class name), with no screen class. */
  @JvmStatic
  fun trackScreen(name: String) {
    // If Koin is not started or holds no Context, this returns without logging.
    val context = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<android.content.Context>() ?: return
    FirebaseAnalytics.getInstance(context).logEvent(
      FirebaseAnalytics.Event.SCREEN_VIEW,
      Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) },
    )
  }
}
