/*
 * An input layout that applies the regular font once it is attached to a window. It clears any
 * color filter on its background whenever its drawable state changes or an error is set.
 */
package o

import android.content.Context
import android.util.AttributeSet
import o.RetainForClient

class RegularFontInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RetainForClient(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            typeface = FontLoader.createTypeface(context, R.font.regular)
        } catch (ignore: Exception) {
            // keeps the current typeface when the font can't be loaded
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        clearBackgroundColorFilter()
    }

    /**
     * Clearing runs after the super call, so it acts on the state the base class leaves.
     */
    override fun setError(error: CharSequence?) {
        super.setError(error)
        clearBackgroundColorFilter()
    }

    private fun clearBackgroundColorFilter() {
        // If asInterface() or its background is null, nothing is cleared.
        asInterface()?.background?.clearColorFilter()
    }
}
