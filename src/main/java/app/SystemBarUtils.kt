/*
 * Static helpers that adjust an Activity's window: layout flags that let content draw behind the
 * system bars, status and navigation bar colours with matching icon appearance, autofill
 * exclusion, and reading a Parcelable extra from an Intent. Each call acts on the activity's
 * current window. Bar colours only show when the window draws the bar backgrounds, which
 * prepareWindow and setNavBarColor turn on. resetAll restores the light status colour and asks for
 * dark icons on both bars.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jaldara.uk.R
import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

object SystemBarUtils {
    @JvmStatic
    fun setLayoutFlags(activity: Activity) {
        val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The flags are ORed into the existing visibility bits, so any bits already set are kept
        // and nothing is ever cleared here.
        val currentFlags = activity.window.decorView.systemUiVisibility
        activity.window.decorView.systemUiVisibility = currentFlags or flags
    }

    // Lets the content be laid out behind both the status bar and the navigation bar.
    @JvmStatic
    fun setFullscreenLayoutFlags(activity: Activity) {
        val currentFlags = activity.window.decorView.systemUiVisibility
        activity.window.decorView.systemUiVisibility =
            (currentFlags or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    @JvmStatic
    fun setStatusBarColorRes(activity: Activity, color: Int = R.color.statusBarDefault) {
        // False asks for light icons on the status bar. resetStatusBarColor sets this back to
        // true.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
        // The colour argument is a resource id, resolved to an ARGB value through ContextCompat
        // using the activity.
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    @JvmStatic
    fun resetStatusBarColor(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.statusBarLight)
    }

    /** Lets the window draw the system bar backgrounds (the colours set above). */
    @JvmStatic
    fun prepareWindow(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    @JvmStatic
    fun resetAll(activity: Activity) {
        resetStatusBarColor(activity)
        applyLightFlags(activity)
    }

    @JvmStatic
    fun applyStatusBarColor(activity: Activity, color: Int) {
        // This changes only the colour and leaves icon appearance as it is, unlike
        // setStatusBarColorRes.
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    @JvmStatic
    fun setNavBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // The flag is added here, so the navigation colour shows without a prior prepareWindow
        // call.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = ContextCompat.getColor(activity, color)
    }

    @JvmStatic
    fun applyLightFlags(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = true
    }

    @JvmStatic
    fun disableAutofill(activity: Activity?) {
        // A null activity, window or decor view makes this a no-op. The exclusion also covers all
        // child views.
        activity?.window?.decorView?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    @JvmStatic
    fun <T : Parcelable> getExtra(intent: Intent?, name: String, clazz: KClass<T>): T? {
        // This returns null when the intent is null, has no extras, or lacks the key.
        val extras = intent?.extras
        return if (extras != null) {
            BundleCompat.getParcelable(extras, name, clazz.java)
        } else {
            null
        }
    }
}
