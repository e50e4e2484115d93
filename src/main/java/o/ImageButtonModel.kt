/*
 * Models an image button. The info-based constructor unpacks ImageButtonInfo into the full
 * constructor. That constructor hands the shared button settings to ButtonModel and keeps the
 * image itself. onCreateView builds an ImageButtonView bound to this model and gives it the
 * model's view id.
 */
package o

import android.content.Context
import android.view.View

class ImageButtonModel : ButtonModel {
    private val identifier: String
    val delegate: ButtonImage
    override val displayDescription: String
        get() = this.identifier

    constructor(p0: ImageButtonInfo, p1: SharedState<ModelState.Form>?, p2: SharedState<ModelState.Layout>?, p3: ModelEnvironment, p4: ModelProperties) : this(p0.identifier(), p0.image(), p0.actions(), p0.clickBehaviors(), p0.contentDescription(), p0.backgroundColor(), p0.border(), p0.visibility(), p0.eventHandlers(), p0.enableBehaviors(), p0.reportingMetadata(), p1, p2, p3, p4) {
    }

    public override fun onCreateView(p0: Context, p1: ViewEnvironment): View {
        return createImageButtonView(p0, p1)
    }

    protected fun createImageButtonView(p0: Context, p1: ViewEnvironment): ImageButtonView {
        val view = ImageButtonView(p0, this, p1)
        view.setId(viewId())
        return view
    }

    /**
     * The image is the only argument not forwarded to super.
     */
    constructor(p0: String, p1: ButtonImage, p2: Map<String, DataValue>?, p3: List<ClickBehavior>, p4: String?, p5: ColorSpec?, p6: BorderSpec?, p7: VisibilitySpec?, p8: List<EventHandler>?, p9: List<EnableBehavior>?, p10: DataValue?, p11: SharedState<ModelState.Form>?, p12: SharedState<ModelState.Layout>?, p13: ModelEnvironment, p14: ModelProperties) : super(ViewType.IMAGE_BUTTON, p0, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14) {
        this.delegate = p1
        // With no content description, the identifier is used instead. For example, id "submit"
        // with a null description gives displayDescription "submit".
        this.identifier = if (p4 == null) p0 else p4
    }
}
