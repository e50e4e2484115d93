package o

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

/**
 * Text field limited to a configured length; numeric input when the resource flag is set.
 */
class AppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProcessUtils(context, attrs, defStyleAttr) {

    init {
        val maxLength = context.resources.getInteger(R.integer.IPackageStatsObserver)
        // Assigning filters replaces any set earlier, for example from XML attributes.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        when {
            // This resource flag can differ per configuration; when false, plain text input
            // applies.
            context.resources.getBoolean(R.bool.numeric_input) -> {
                inputType = InputType.TYPE_CLASS_NUMBER
            }

            else -> inputType = InputType.TYPE_CLASS_TEXT
        }
    }

}
