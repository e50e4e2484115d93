package common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import host.FragmentHost
import kotlinx.coroutines.flow.Flow

/** A part of a screen shown for one view state. */
interface StateView {
    val view: View
    fun show() { view.visibility = View.VISIBLE }
    fun hide() { view.visibility = View.GONE }
}

class SimpleStateView(override val view: View) : StateView

/** The button that unfolds the stores list again. */
class ViewListStateView(override val view: View, onClick: () -> Unit) : StateView {
    init {
        view.setOnClickListener { onClick() }
    }
}

/**
 * Shows the view registered for the current state and hides the others; listeners run when a
 * state is entered.
 */
class ViewStateSwitcher<S> {
    private val views = LinkedHashMap<S, StateView>()
    private val listeners = ArrayList<Triple<S, Int, (S?, S) -> Unit>>()
    private val onceListeners = ArrayList<Triple<S, Int, (S?, S) -> Unit>>()
    private var current: S? = null

    fun register(state: S, view: StateView, visible: Boolean) {
        views[state] = view
        if (visible) view.show() else view.hide()
    }

    /** [priority] orders listeners of a state (lower first); a [once] listener is dropped after it ran. */
    fun addTransitionListener(state: S, priority: Int, once: Boolean, listener: (S?, S) -> Unit) {
        val entry = Triple(state, priority, listener)
        listeners += entry
        if (once) onceListeners += entry
        listeners.sortBy { it.second }
    }

    fun switchTo(state: S) {
        val from = current
        current = state
        views.forEach { (s, v) -> if (s == state) v.show() else v.hide() }
        val due = listeners.filter { it.first == state }
        listeners.removeAll { it.first == state && onceListeners.any { o -> o === it } }
        onceListeners.removeAll { it.first == state }
        due.forEach { it.third(from, state) }
    }

    fun viewFor(state: S): View? = views[state]?.view

    fun clear() {
        views.clear()
        listeners.clear()
        onceListeners.clear()
        current = null
    }
}

object SheetUtils {
    /** The handle of a bottom panel: shown, and read out as a handle. */
    fun setUpHeader(handle: View) {
        handle.visibility = View.VISIBLE
        handle.contentDescription = "handle"
    }
}

object Drawables {
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}

/** A screen that hosts the stores fragment and takes the confirmed store itself. */
interface StoresHost : FragmentHost {
    fun onStoreSelectionConfirmed()
}

/** The store screens' switches. */
interface StoresFeatureConfig {
    /** Whether stores are chosen for ordering from the list. */
    fun isStoreSelectionEnabled(): Boolean

    /** Whether the favourites tab and marks are offered (a member is signed in). */
    fun favouritesEnabled(): Flow<Boolean>
}

/** Where and how close the stores map starts. */
interface MapSettings {
    fun userLocation(): LatLngDTO

    fun defaultZoom(): Float
}

fun argumentsOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** Light status bar over the map. */
fun applyStatusBarStyle(activity: Activity) {
    activity.window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
}

/** Runs [block] with the current value, if there is one. */
fun <T> LiveData<T>.withValue(block: (T) -> Unit) {
    value?.let(block)
}
