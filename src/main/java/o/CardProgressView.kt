/*
 * Displays progress toward a points target as a points-left text and a progress view, whose
 * finished colour depends on the data. Each setter stores its value and redraws at once, so the
 * two setters may be called in either order.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.text.toFloatOrNull

class CardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{
	/** Class Params ********/
	private var viewData: RewardProgress = RewardProgress(0F, null)
	private var decimals: Int = 0
	private val binding: CardProgressViewBinding = CardProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
	
	/** Setters *************/
	fun setViewData(progress: RewardProgress)
	{
		viewData = progress
		updateViews()
	}
	
	fun setDecimals(decimals: Int)
	{
		this.decimals = decimals
		updateViews()
	}

	private fun updateViews()
    {
		// If the resource string does not parse as a number, the target falls back to 150.
		val target = resources.getString( R.string.reward_points_target ).toFloatOrNull() ?: 150F

		// The value wraps at the target. For example, 320 with a target of 150 gives 20, which
		// leaves 130 points and shows progress 13.
		val subProgress = viewData.asInterface()%target
		// Without decimals the remaining points are rounded up
		val pointsLeft = decimals.takeIf {
			it != 0
		}?.run {
			target - subProgress
		} ?: run {
			// For example, 129.4 points left becomes 130.
			ceil(( target - subProgress ).toDouble()).toFloat()
		}

		binding.pointsText.text = BottomSheetBehavior.onGetStatsCompleted( pointsLeft, decimals )
		binding.progressView.setProgress( ( ( subProgress / target ) * 100 ).toInt() )
		binding.progressView.setFinishedStrokeColor( ContextCompat.getColor(
				context,
				if( viewData.onGetStatsCompleted() == "Gold" )
				{
					R.color.progress_gold
				}
				else
				{
					R.color.progress_default
				}
		) )
    }
}
