/*
 * Ties a story indicator's page state to a view and a listener, passing each snapshot's page
 * count, current page, progress and durations to the listener. Binding a view starts a coroutine
 * that sends later snapshots and skips exact repeats. The listener is also the saved state, so
 * createState and bindState carry it across recreation.
 */
package o

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class StoryIndicatorDelegate(
    val source: StoryIndicatorStateSource,
    val options: StoryIndicatorOptions,
    config: StoryIndicatorConfig?,
    theme: StoryIndicatorTheme?,
    layout: StoryIndicatorLayout?,
    items: List<StoryIndicatorItem>?,
    extras: List<StoryIndicatorExtra>?,
    scope: StoryIndicatorScope,
    context: StoryIndicatorContext
) : BaseStoryIndicator(
    StoryIndicatorKind.STORY_INDICATOR,
    config,
    theme,
    layout,
    items,
    extras,
    scope,
    context
) {

    /**
     * Maps a caller's key to an id from View.generateViewId; idFor fills it lazily and nothing
     * clears it, so each key keeps one id for this delegate's lifetime.
     */
    private val idMap = HashMap<Int, Int>()

    constructor(
        spec: StoryIndicatorSpec,
        scope: StoryIndicatorScope,
        context: StoryIndicatorContext
    ) : this(
        spec.source,
        spec.options,
        spec.config,
        spec.theme,
        spec.layout,
        spec.items,
        spec.extras,
        scope,
        context
    )

    // Setting a listener immediately pushes the current indicator state to it.
    var listener: StoryIndicatorListener? = null
        set(value) {
            field = value
            // Null when there is no state holder or no current value; the listener is then only
            // stored.
            val reader = stateSource.stateHolder?.readOnlyState?.value
            if (reader != null) {
                field?.onUpdate(reader.pages.size, reader.currentPage, reader.progress, reader.durations)
            }
        }

    override fun createState(): BaseStoryIndicator.State? = listener

    override fun bindState(state: BaseStoryIndicator.State?) {
        // Restoring a null state clears the listener.
        listener = state as StoryIndicatorListener?
    }

    override fun createView(context: Context, attrs: StoryIndicatorAttributes): View =
        createStoryView(context, attrs)

    protected fun createStoryView(context: Context, attrs: StoryIndicatorAttributes): StoryIndicatorView =
        StoryIndicatorView(context, this).also { it.id = viewId() }

    override fun bindView(view: View) {
        bindView(view as StoryIndicatorView)
    }

    fun bindView(view: StoryIndicatorView) {
        coroutineScope.launch {
            // Without a state holder the coroutine ends at once and the view gets no updates.
            val flow = stateSource.stateHolder?.readOnlyState ?: return@launch
            flow
                .map { info ->
                    StoryIndicatorUpdate(info.pages.size, info.currentPage, info.progress, info.durations)
                }
                .distinctUntilChanged()
                .collect(::emit)
        }
    }

    private suspend fun emit(update: StoryIndicatorUpdate) {
        // The listener is read on each update, so one swapped in after bindView gets later
        // updates; with none set, updates are dropped.
        listener?.onUpdate(update.size, update.pageIndex, update.progress, update.durations)
    }

    interface StoryIndicatorListener : BaseStoryIndicator.State {
        fun onUpdate(size: Int, pageIndex: Int, progress: Int, durations: List<Int>)
    }

    data class StoryIndicatorUpdate(
        val size: Int,
        val pageIndex: Int,
        val progress: Int,
        val durations: List<Int>
    )

    // Returns a generated view id that stays the same for a given key.
    fun idFor(id: Int): Int {
        /**
         * The first idFor(7) generates and stores an id; later calls with 7 return that same id.
         */
        val cached = idMap[id]
        if (cached != null) return cached
        val generated = View.generateViewId().also { idMap[id] = it }
        return generated
    }
}
