/*
 * Models a plain text label. The LabelInfo constructor unpacks text, style and description into
 * the full constructor. That constructor passes background, border, visibility, handlers and
 * enable behaviors to BaseModel as ViewType.LABEL. onCreateView returns a LabelView bound to this
 * model with its view id.
 */
package o

import android.content.Context
import android.view.View

class LabelModel : BaseModel {
    val text: String
    val contentDescription: String?
    val name: TextStyle

    public override fun onCreateView(p0: Context, p1: ViewEnvironment): View {
        return createSelection(p0, p1)
    }

    protected fun createSelection(p0: Context, p1: ViewEnvironment): LabelView {
        val view = LabelView(p0, this)
        view.setId(viewId())
        return view
    }

    constructor(p0: LabelInfo, p1: ModelEnvironment, p2: ModelProperties) : this(p0.text(), p0.textStyle(), p0.contentDescription(), p0.backgroundColor(), p0.border(), p0.visibility(), p0.eventHandlers(), p0.enableBehaviors(), p1, p2) {
    }

    constructor(p0: String, p1: TextStyle, p2: String?, p3: ColorSpec?, p4: BorderSpec?, p5: VisibilitySpec?, p6: List<EventHandler>?, p7: List<EnableBehavior>?, p8: ModelEnvironment, p9: ModelProperties) : super(ViewType.LABEL, p3, p4, p5, p6, p7, p8, p9) {
        this.text = p0
        // The text style is stored in the field called name.
        this.name = p1
        this.contentDescription = p2
    }
}
