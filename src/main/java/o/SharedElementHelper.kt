/*
 * Supports fragment shared-element transitions: it holds two transition implementations created
 * once on first use, prunes a name map to views that exist, and fires the enter-transition
 * callback of the fragment that applies.
 */
package o

import android.view.View

import androidx.fragment.app.Fragment

object SharedElementHelper {

    @JvmField
    val primary: TransitionImpl? = DefaultTransitionImpl() as TransitionImpl?

    @JvmField
    val fallbackInstance: TransitionImpl? = loadFallback()

    /**
     * Creates a class looked up by name through its no-argument constructor; any failure,
     * including a failed cast, yields null.
     */
    private fun loadFallback(): TransitionImpl? {
        return try {
            val provider = Class.forName("o.ViewModelProvider\$Factory")
            provider.getDeclaredConstructor().newInstance() as TransitionImpl?
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * True when at least one implementation exists.
     */
    @JvmStatic
    val isAvailable: Boolean
        get() = primary != null || fallbackInstance != null

    @JvmStatic
    fun findKeyByValue(map: IndexedMap<String, String>, value: String): String? {
        // First key in entry order whose value matches, or null.
        return map.entries.filter { it.value == value }.map { it.key }.firstOrNull()
    }

    @JvmStatic
    fun removeKeysNotIn(
        keysToRemove: IndexedMap<String, String>,
        keysToKeep: IndexedMap<String, View>
    ) {
        // Runs backwards so removeAt(i) never shifts an index still to be visited; with size 3,
        // dropping index 2 leaves 0 and 1 in place.
        for (i in keysToRemove.size - 1 downTo 0) {
            if (!keysToKeep.containsKey(keysToRemove.keyAt(i)))
                keysToRemove.removeAt(i)
        }
    }

    @JvmStatic
    fun applySharedElementCallback(
        fromFragment: Fragment,
        toFragment: Fragment,
        isEnter: Boolean,
        sharedElementNames: IndexedMap<String, View>,
        complete: Boolean
    ) {
        // Entering reads the incoming fragment's callback, leaving reads the outgoing one's;
        // without a callback nothing happens.
        val callback = if (isEnter) {
            toFragment.enterTransitionCallback
        } else {
            fromFragment.enterTransitionCallback
        }

        if (callback != null) {
            val sharedElementList = sharedElementNames.values.toList()
            val sharedElementNameList = sharedElementNames.keys.toList()
            if (complete)
                callback.IPackageStatsObserver(sharedElementNameList, sharedElementList, null)
            else
                callback.asInterface(sharedElementNameList, sharedElementList, null)
        }
    }


    @JvmStatic
    fun setVisibility(views: List<View>, visibility: Int) {
        for (view in views) {
            view.visibility = visibility
        }
    }

}
