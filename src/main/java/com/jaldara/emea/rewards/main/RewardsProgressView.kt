/*
 * Custom layout that stacks a horizontal bar over a line of text and fills both from a
 * RewardProgress. decimals sets the number of decimal places in the figures and is read on each
 * setProgressViewData call.
 */
package com.jaldara.emea.rewards.main

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jaldara.uk.R
import o.RewardProgress
import java.util.Locale

/** Stars collected towards the next reward: a bar and the figures, with [decimals] places. */
class RewardsProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var decimals: Int = 0

    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(text)
    }

    fun setProgressViewData(progress: RewardProgress, animate: Boolean) {
        // max is at least 1, so the division never divides by zero. For example, 2.5 of 5 puts the
        // bar at 500 of 1000, and a max of 0 is shown as 1.
        val max = progress.max.coerceAtLeast(1f)
        bar.setProgress((progress.progress / max * 1000).toInt().coerceIn(0, 1000), animate)
        val format = "%.${decimals}f"
        // Locale.UK keeps a dot as the decimal separator; with decimals set to 1, the text shows
        // 2.5 and 5.0.
        text.text = context.getString(R.string.rewards_progress, String.format(Locale.UK, format, progress.progress), String.format(Locale.UK, format, max))
    }
}
