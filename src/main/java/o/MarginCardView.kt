/*
 * Base card view whose withMargins flag sets both its corner radius, once at construction, and its
 * side margins, each time it is attached inside a LinearLayout.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jaldara.uk.R

abstract class MarginCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val withMargins: Boolean = true
) : BaseCardView(context, attrs, defStyleAttr) {

    init {
        val radius = if (!withMargins) {
            0f
        } else context.resources.getDimension(R.dimen.card_corner_radius)

        setRadius(radius)
    }

    fun inflateLayout(context: Context, layoutResId: Int) {
        LayoutInflater.from(context).inflate(layoutResId, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any parent whose params are not LinearLayout.LayoutParams leaves the margins untouched.
        val lp = layoutParams as? LinearLayout.LayoutParams ?: return
        // The bottom margin ignores withMargins; only left and right fall to zero.
        lp.bottomMargin = context.resources.getDimension(R.dimen.card_margin).toInt()
        lp.leftMargin = if (!withMargins) {
            0
        } else {
            context.resources.getDimension(R.dimen.card_margin).toInt()
        }
        lp.rightMargin = if (!withMargins) {
            0
        } else {
            context.resources.getDimension(R.dimen.card_margin).toInt()
        }
        // Reassigning the params makes the view pick up the changed margins.
        layoutParams = lp
    }
}
