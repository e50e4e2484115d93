/*
 * Caches one layout environment and one layout model per view model instance and keeps a single
 * generated view id. getOrCreateLayout takes the environment as input, so getOrCreateModel
 * normally runs first. Clearing the view model cancels the environment's coroutine scope.
 */
package app

import android.view.View
import com.urbanairship.android.layout.ModelFactoryException
import com.urbanairship.android.layout.reporting.DisplayTimer
import kotlinx.coroutines.cancel
import o.SideSheetBehavior

class LayoutViewModel : BaseViewModel() {
    /**
     * Generated once when the instance is created, so getId returns the same id for the whole life
     * of the view model.
     */
    private val viewId = View.generateViewId()
    private var cachedModel: LayoutEnvironment? = null
    private var cachedView: LayoutModel<*, *>? = null

    fun getId(): Int {
        return viewId
    }

    fun getOrCreateModel(
        res: LayoutReporter,
        horizontal: ActionRequestFactory,
        timer: DisplayTimer,
        listener: LayoutListener = LayoutListener.DEFAULT
    ): LayoutEnvironment {
        // Only the first call's arguments take effect. Later calls return the cached environment,
        // even if they pass a different reporter, factory, timer or listener.
        return cachedModel
            ?: run {
                val actionRunner = DefaultActionRunner(horizontal) as ActionRunner
                LayoutEnvironment(listener, res, actionRunner, timer).also {
                    cachedModel = it
                }
            }
    }

    @Throws(ModelFactoryException::class)
    fun getOrCreateLayout(
        behavior: SideSheetBehavior,
        width: LayoutEnvironment,
        foreground: LayoutModelFactory = DefaultLayoutModelFactory()
    ): LayoutModel<*, *> {
        // The result is cached only after create returns. If create throws ModelFactoryException,
        // nothing is stored and the next call tries again.
        return cachedView
            ?: foreground.create(behavior, width).also {
                cachedView = it
            }
    }

    override fun onCleared() {
        AppLog.log("Lifecycle: CLEARED")
        // If getOrCreateModel was never called, there is no environment and nothing is cancelled.
        cachedModel?.scope?.cancel()
    }
}
