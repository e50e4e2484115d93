/*
 * Tracks frame timing for a root view. A per-view tag object is stored on the view and registered
 * as a pre-draw listener, and it feeds Choreographer frames to callbacks. This class's adapter
 * turns each frame into frame data flagged slow or not and hands it to the context. Visibility
 * changes attach or detach the adapter, and the view is held weakly.
 */
package o

import android.view.Choreographer
import android.view.View
import java.lang.ref.WeakReference

open class onAttachFragment(
    context: onCreateAnimator,
    rootView: View
) : onCreateOptionsMenu(context) {

    /**
     * Once the view is collected, onGetStatsCompleted silently does nothing.
     */
    val activity = WeakReference(rootView)
    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()
    val view = onOptionsMenuClosed.lookup.IPackageStatsObserver(rootView)
    val arrayList: MutableList<onLowMemory> = ArrayList()
    private val frameData = isStateSaved(0L, 0L, false, arrayList)
    private val adapter = object : onCreateView() {
        override fun onFrame(p0: Long, p1: Long, p2: Long) {
            // The limit is scaled by the context and truncated, e.g. a limit of 16 with scale 1.5
            // becomes 24.
            context.asInterface(this@onAttachFragment.updateFrameData(p0, p1, (p2 * context.scale()).toLong()))
        }
    }

    override fun onGetStatsCompleted(visible: Boolean) {
        activity.get()?.let { view ->
            if (visible) {
                // Reuses the view's existing tag, so several trackers on one view share a single
                // pre-draw listener.
                getOrCreateTag(view).addCallback(adapter)
            } else {
                unregisterCallback(view, adapter)
            }
        }
    }

    private fun unregisterCallback(view: View, callback: onCreateView) {
        var frameTag = view.getTag(o.Keys.frameTag) as isResumed?
        if (frameTag != null) {
            val viewTreeObserver = view.viewTreeObserver
            frameTag.removeCallback(callback, viewTreeObserver)
            return
        }
    }

    // Returns the frame tag stored on the view, creating and registering one if absent.
    private fun getOrCreateTag(view: View): isResumed {
        val frameTag = view.getTag(o.Keys.frameTag) as isResumed?
        return frameTag ?: run {
            val list2 = ArrayList<onCreateView>()
            val createTag = createTag(view, choreographer, list2)
            view.viewTreeObserver.addOnPreDrawListener(createTag)
            view.setTag(o.Keys.frameTag, createTag)
            createTag
        }
    }

    open fun createTag(view: View, choreographer: Choreographer, list: List<onCreateView>): isResumed {
        return isResumed(view, choreographer, list)
    }

    // A frame counts as slow when its duration exceeds the given limit.
    open fun updateFrameData(p0: Long, p1: Long, p2: Long): isStateSaved {
        view.onGetStatsCompleted()?.IPackageStatsObserver(p0, p0 + p1, arrayList)
        // The same frameData instance is updated and returned on every frame, so a caller that
        // keeps it must copy it.
        frameData.onGetStatsCompleted(p0, p1, p1 > p2)
        return frameData
    }

    fun frameCount(): Long {
        return isResumed.tagStore.onGetStatsCompleted()[choreographer] as Long
    }

    fun frameCount(view: View): Long {
        return isResumed.tagStore.countFor(view)
    }
}
