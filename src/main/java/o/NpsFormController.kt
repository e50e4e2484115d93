/*
 * Controls an NPS form that has no view of its own: onCreateView delegates to the child model, and
 * form state is turned into FormData.Nps. The info constructor unpacks NpsFormInfo into the full
 * constructor. That constructor passes the form identifier, response type, submit behavior,
 * form-enabled behaviors and the shared states to BaseFormController.
 */
package o

import android.content.Context
import android.view.View

class NpsFormController : BaseFormController<View> {
    private val npsIdentifier: String
    private val child: BaseModel<*, *>

    override fun createFormData(p0: ModelState.Form): FormData.BaseForm {
        return buildFormData(p0)
    }

    override fun onCreateView(p0: Context, p1: ViewEnvironment): View {
        return childModel().createView(p0, p1)
    }

    fun buildFormData(p0: ModelState.Form): FormData.Nps {
        // Only the values of the form's data map are kept, as a set, so keys are dropped and equal
        // values collapse into one.
        return FormData.Nps(identifier(), this.npsIdentifier, responseType(), p0.data().values.toSet())
    }

    fun childModel(): BaseModel<*, *> {
        return this.child
    }

    constructor(p0: NpsFormInfo, p1: BaseModel<*, *>, p2: SharedState<ModelState.Form>, p3: SharedState<ModelState.Form>?, p4: SharedState<ModelState.Layout>?, p5: ModelEnvironment, p6: ModelProperties) : this(p1, p0.npsIdentifier(), p0.identifier(), p0.responseType(), p0.submitBehavior(), p0.formEnabled(), p0.backgroundColor(), p0.border(), p0.visibility(), p0.eventHandlers(), p0.enableBehaviors(), p2, p3, p4, p5, p6) {
    }

    constructor(p0: BaseModel<*, *>, p1: String, p2: String, p3: String?, p4: FormSubmitBehavior?, p5: List<EnableBehavior>?, p6: ColorSpec?, p7: BorderSpec?, p8: VisibilitySpec?, p9: List<EventHandler>?, p10: List<EnableBehavior>?, p11: SharedState<ModelState.Form>, p12: SharedState<ModelState.Form>?, p13: SharedState<ModelState.Layout>?, p14: ModelEnvironment, p15: ModelProperties) : super(ViewType.NPS_FORM_CONTROLLER, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15) {
        this.child = p0
        this.npsIdentifier = p1
    }
}
