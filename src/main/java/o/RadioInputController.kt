/*
 * Builds a RadioInputView and ties its checked state to two shared states. Group state flows into
 * the view through ModelStateCollector. The view's check events flow back to make this
 * controller's model the selection, and they fire TAP events when a tap handler exists. After
 * attachment, display changes go into container state. bindView and onViewAttached both cast to
 * RadioInputView, so they need a view made by createView.
 */
package o

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

public class RadioInputController(
    viewBinding: RadioInputInfo,
    model: InputValue,
    targetedModel: InputValue?,
    subId: String?,
    platform: PlatformInfo?,
    features: FeatureInfo?,
    command: CommandInfo?,
    tools: List<EventHandler>?,
    customConcepts: List<CustomConcept>?,

    internal val observerState: SharedState<ViewState.Radio>,
    internal val modelState: SharedState<ViewState.Container>,
    previousError: ErrorInfo,
    botPromptStatus: PromptStatus,
) : CheckableController(
    ViewType.RADIO_INPUT,
    viewBinding,
    viewBinding.baseInfo(),
    subId,
    platform,
    features,
    command,
    tools,
    customConcepts,
    previousError,
    botPromptStatus
)
{
    /**
     * Unpacks every field from the spec, and passes the shared states, error and prompt status
     * through unchanged.
     */
    public constructor(
        state: RadioInputSpec,
        observerState: SharedState<ViewState.Radio>,
        modelState: SharedState<ViewState.Container>,
        previousError: ErrorInfo,
        botPromptStatus: PromptStatus
    ) : this(
        viewBinding = state.info(),
        model = state.model(),
        targetedModel = state.targetedModel(),
        subId = state.subId(),
        platform = state.platform(),
        features = state.features(),
        command = state.command(),
        tools = state.tools(),
        customConcepts = state.customConcepts(),
        observerState = observerState,
        modelState = modelState,
        previousError = previousError,
        botPromptStatus = botPromptStatus
    )

    public override fun createView(
        context: Context,
        viewHost: ViewHost
    ): View {
        return buildView(context, viewHost)
    }

    /**
     * The value this radio stands for, compared with the group selection and written there when
     * the view becomes checked.
     */
    internal val model: InputValue = model
    internal val extraModel: InputValue? = targetedModel

    protected fun buildView(
        context: Context,
        viewHost: ViewHost
    ): RadioInputView
    {
        val view: RadioInputView = RadioInputView(context, this)
        view.id = viewId()
        return view
    }

    public override fun bindView(
        view: View,
    )
    {
        observe(view as RadioInputView)
    }

    public override fun onViewAttached(
        view: View
    )
    {
        attachView(view as RadioInputView)
    }

    protected fun attachView(
        view: RadioInputView
    )
    {
        super.onViewAttached(view)
        // The superclass attach runs first, and then each display change replaces this radio's
        // display flag in container state.
        onDisplayChanged {
                enabled ->
            modelState.update(
                ModelUpdater(
                    this,
                    enabled
                )
            )
        }
    }

    public fun observe(
        view: RadioInputView
    )
    {
        bcc006300630063c@ Unit
        // Keeps the view's checked and enabled flags in step with every change of the shared radio
        // state.
        modelScope().launch {
            observerState.changes().collect(
                ModelStateCollector(
                    this@RadioInputController
                )
            )
        }
        // Shared eagerly with replay 1, so the collectors below use one upstream subscription and
        // a late collector still gets the latest checked value.
        val readiness: Flow<Boolean> = CheckableViews.checkedChanges(view).shareIn(
            scope = modelScope(),
            started = SharingStarted.Eagerly,
            replay = 1
        )

        bcc006300630063c@ Unit
        modelScope().launch {
            // Any true value, a replayed one included, makes this model the selection in the
            // shared state.
            TrueStateFlow(readiness).collect(ViewStateCollector(this@RadioInputController))
        }
        // TAP events are wired up only when a tap handler is registered.
        if(EventHandlerUtils.hasTapHandler(eventHandlers())) {
            modelScope().launch {
                // Skip the replayed current state so only later checks report a tap.
                CheckedFlow(readiness.drop(1)).collect(CheckedChangeHandler(this@RadioInputController))
            }
        }
    }

}
