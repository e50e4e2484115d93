package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Vertical layout holding exactly two child views.
 * The first child gets a height of width / 1.589519650655022 when there is room for it and the
 * second child takes the remaining vertical space. When there is not enough room, the second
 * child keeps its measured height and the first child gets what is left.
 */
internal class ScanTabView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only children 0 and 1 are sized, so any other child count fails here during measure
        // instead of laying out wrongly.
        if (childCount != 2) {
            throw RuntimeException("ScanTabView requires exactly two child views.")
        }
        val view0 = getChildAt(0)
        val view1 = getChildAt(1)
        val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        applySize(view0!!, parentWidth, 0) // Ensure new LayoutParams is applied before super.onMeasure.
        // A height of -2 is WRAP_CONTENT, so the measure below reports the second child's natural
        // height, capped at the parent height by AT_MOST.
        applySize(view1!!, parentWidth, -2) // Ensure new LayoutParams is applied before super.onMeasure.
        view1.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST)
        )
        val view1Height = view1.measuredHeight
        // The division result is truncated toward zero.
        val camera01Height = (parentWidth.toDouble() / 1.589519650655022).toInt()
        // Can be zero or negative when the second child fills the height or the spec size is 0.
        val remainingHeight = parentHeight - view1Height

        // Apply the new heights. Note that they must be applied before calling super.onMeasure.
        if (remainingHeight > camera01Height) {
            applySize(view0, parentWidth, camera01Height)
            applySize(view1, parentWidth, parentHeight - camera01Height)
        } else {
            applySize(view0, parentWidth, remainingHeight)
            applySize(view1, parentWidth, view1Height) // Keep its measured height
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Assumes the view already has layout params.
     */
    private fun applySize(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    companion object

}
