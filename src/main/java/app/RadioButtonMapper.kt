/*
 * Specializes TextViewMapper for radio buttons by casting the view and supplying the two style
 * hooks. Both hooks build a ShapeStyle from the view's alpha and 10. The checked style passes the
 * text as its first value, and the unchecked style passes null.
 */
package app

import android.widget.RadioButton
import android.widget.TextView

open class RadioButtonMapper
constructor(
    settings: TextMapperSettings,
    bindingDelegate: ColorFormatter = ColorFormatter,
    viewUtils: ViewUtils = ViewUtils,
    boundsResolver: ViewBoundsResolver = ViewBoundsResolver
) : TextViewMapper(settings, bindingDelegate, viewUtils, boundsResolver) {

    // This cast throws ClassCastException if a TextView that is not a RadioButton reaches this
    // mapper.
    override fun resolveCheckedStyle(view: TextView, text: String) =
        radioCheckedStyle(view as RadioButton, text)

    override fun resolveUncheckedStyle(view: TextView, text: String) =
        radioUncheckedStyle(view as RadioButton, text)

    protected open fun radioCheckedStyle(
        view: RadioButton,
        text: String
    ) = Snapshot.ShapeStyle(
        text, view.alpha, 10
    )

    protected open fun radioUncheckedStyle(
        view: RadioButton,
        text: String
    ) =
        Snapshot.ShapeStyle(null, view.alpha, 10)

    companion object
}
