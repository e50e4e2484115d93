/*
 * Inflates a card binding with two child views and forwards data to both: setProgressViewData
 * hands the progress to one child, and a value read from it plus the enabled flag to the other,
 * while setDecimals passes the same count to each.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import o.CardInfo
import o.RewardProgress

class ProgressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CardInfo = CardInfo.`IPackageStatsObserver$Stub`(LayoutInflater.from(context), this, true)

    fun setProgressViewData(progress: RewardProgress, enabled: Boolean = false) {
        binding.IPackageStatsObserver.setViewData(progress)
        binding.b006300630063c0063c.setPoints(progress.asInterface(), enabled)
    }

    fun setDecimals(decimals: Int) {
        binding.b006300630063c0063c.setDecimals(decimals)
        binding.IPackageStatsObserver.setDecimals(decimals)
    }
}
