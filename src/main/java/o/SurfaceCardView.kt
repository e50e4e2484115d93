/*
 * A card view that inflates a title and three item rows, picks its corner radius from withMargins
 * at construction, and sets its margins each time it is attached, but only when its layout params
 * are LinearLayout params. Callers fill it through setTitle and setItems.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.jaldara.uk.R

class SurfaceCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, withMargins: Boolean = false
) : BaseCardView(context, attrs, defStyleAttr) {
    private val binding: SurfaceCardBinding = SurfaceCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val useMargins = withMargins

    init {
       if(withMargins)
       radius = context.resources.getDimension(R.dimen.surface_card_corner_radius)
        else
            radius = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With any other parent's params type, the margins are left as they are.
        val params = layoutParams as? LinearLayout.LayoutParams ?: return
        // The bottom margin is set whether or not withMargins was passed; only the side margins
        // depend on it.
        params.bottomMargin = context.resources.getDimension(R.dimen.surface_card_margin).toInt()
        params.leftMargin = if (useMargins) {
            context.resources.getDimension(R.dimen.surface_card_margin).toInt()
        } else {
            0
        }
        params.rightMargin = if (useMargins) {
            context.resources.getDimension(R.dimen.surface_card_margin).toInt()
        } else {
            0
        }
        // Reassigning layoutParams makes the view request a new layout with the changed margins.
        layoutParams = params
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.titleView.setText(titleRes)
    }

    fun setItems(
        firstItem: ItemView.ItemData, secondItem: ItemView.ItemData, thirdItem: ItemView.ItemData
    ) {
        binding.firstItem.setupItem(firstItem)
        binding.secondItem.setupItem(secondItem)
        binding.thirdItem.setupItem(thirdItem)
    }
}
