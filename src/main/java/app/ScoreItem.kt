/*
 * Ties a score-picking view to one keyed entry in a ScoreState that is passed in. Construction
 * seeds that entry with no score, and buildView restores any stored score onto a new ScoreView.
 * bindView then starts coroutines in itemScope that write each picked score back, log form-input
 * and tap events when the event list asks for them, and pass every state change to the listener.
 * onViewReady keeps the entry's displayed flag in step with the item.
 */
package app

import android.content.Context
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class ScoreItem(
    val source: ScoreSource,
    val key: String,
    val isDisplayed: Boolean,
    val title: String?,
    private val config: ScoreMeta?,
    style: ItemStyle?,
    dims: ItemDims?,
    flags: ItemFlags?,
    events: List<ScoreEvent>?,
    attrs: List<ScoreAttr>?,
    scoreState: ScoreState<ItemStates.TabItemInput>,
    handler: ItemHandler,
    options: ItemOptions
) : ItemBase<ScoreView>(ItemType.SCORE, style, dims, flags, events, attrs, handler, options) {
    
    private val scoreState: ScoreState<ItemStates.TabItemInput> = scoreState
    
    init {
        // Seed the shared state with an entry for this item that has no score yet
        scoreState.update { input: ItemStates.TabItemInput ->
            input.withEntry(ScoreUpdate.Entry(
                key, null, !isDisplayed,
                config, ModelName.DEFAULT
            ))
        }
    }
    
    constructor(
        spec: ScoreSpec,
        scoreState: ScoreState<ItemStates.TabItemInput>,
        handler: ItemHandler,
        options: ItemOptions
    ) : this(
        spec.source, spec.key, spec.isDisplayed,
        spec.title, spec.config,
        spec.style, spec.dims, spec.flags, spec.events, spec.attrs,
        scoreState, handler, options
    )
    
    override fun buildView(context: Context, factory: ItemFactory): ScoreView {
        val view = ScoreView(context, this)
        view.id = itemId
        // Restore a score that was already selected for this key
        (find(scoreState, key) as ScoreUpdate.Entry?)?.score?.let { view.setSelectedScore(it) }
        return view
    }
    
    override fun bindView(view: ScoreView) {
        itemScope.launch {
            // Each score replaces this key's entry, and the flag is score > -1 || !isDisplayed:
            // for example, -1 on a displayed item gives false and 3 gives true.
            scores(view).collect { score: Int ->
                scoreState.update { stateValue: ItemStates.TabItemInput ->
                    stateValue.withEntry(
                        ScoreUpdate.Entry(
                            key, score, score > -1 || !isDisplayed,
                            config, ModelName.forScore(score)
                        )
                    )
                }
                
                if (tracksFormInput(events)) {
                    trackEvent(ScoreEvent.Kind.FORM_INPUT, score)
                }
            }
        }
        
        if (tracksTaps(events)) {
            // Taps from the view and clicks(view) are merged, so either source logs one TAP event.
            itemScope.launch {
                merge(view.taps(), clicks(view)).collect {
                    trackEvent(ScoreEvent.Kind.TAP)
                }
            }
        }
        
        itemScope.launch {
            // Every state emission passes value.score on, even one caused by another entry; a null
            // listener gets no call.
            scoreState.state.collect { value: ItemStates.TabItemInput ->
                (listener as ScoreListener?)?.onScoreChanged(value.score)
            }
        }
    }
    
    override fun onViewReady(view: ScoreView) {
        super.onViewReady(view)
        // Subscribe to displayed changes
        observeDisplayed { displayed: Boolean ->
            scoreState.update { stateValue: ItemStates.TabItemInput ->
                stateValue.withDisplayed(key, displayed)
            }
        }
    }
    
    interface ScoreListener : ItemBase.Listener
}
