/*
 * Models a button that shows a text label. LabelButtonInfo and a separately built LabelModel feed
 * the full constructor, which forwards the shared button settings to ButtonModel as
 * ViewType.LABEL_BUTTON. The label stays here, and the resolved description backs
 * displayDescription.
 */
package o

import android.content.Context
import android.view.View

class LabelButtonModel : ButtonModel {
    private val resolvedDescription: String
    val label: LabelModel
    override val displayDescription: String
        get() = this.resolvedDescription

    /**
     * A null enable-behavior list from the info becomes an empty list before it reaches
     * ButtonModel.
     */
    constructor(p0: LabelButtonInfo, p1: LabelModel, p2: SharedState<ModelState.Form>?, p3: SharedState<ModelState.Layout>?, p4: ModelEnvironment, p5: ModelProperties) : this(p0.identifier(), p1, p0.actions(), p0.clickBehaviors(), p0.contentDescription(), p0.backgroundColor(), p0.border(), p0.visibility(), p0.eventHandlers(), p0.enableBehaviors() ?: emptyList(), p0.reportingMetadata(), p2, p3, p4, p5) {
    }

    public override fun onCreateView(p0: Context, p1: ViewEnvironment): View {
        return createDelegate(p0, p1)
    }

    protected fun createDelegate(p0: Context, p1: ViewEnvironment): LabelButtonView {
        // The view is bound to this model and given the model's view id before it is returned.
        val view = LabelButtonView(p0, this)
        view.setId(viewId())
        return view
    }

    /**
     * With no description, label text "OK" gives "OK", while empty text and id "btn" give "btn".
     */
    constructor(p0: String, p1: LabelModel, p2: Map<String, DataValue>?, p3: List<ClickBehavior>, p4: String?, p5: ColorSpec?, p6: BorderSpec?, p7: VisibilitySpec?, p8: List<EventHandler>?, p9: List<EnableBehavior>?, p10: DataValue?, p11: SharedState<ModelState.Form>?, p12: SharedState<ModelState.Layout>?, p13: ModelEnvironment, p14: ModelProperties) : super(ViewType.LABEL_BUTTON, p0, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14) {
        this.label = p1
        // Without a content description, use the label text, or the identifier when the text is empty.
        this.resolvedDescription = if (p4 == null) { if (p1.text.length == 0) p0 else p1.text } else p4
    }
}
