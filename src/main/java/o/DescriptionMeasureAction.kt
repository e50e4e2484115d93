package o

import android.widget.LinearLayout

/**
 * Measures the description container height and applies the benefit's title and description state for it.
 */
internal class DescriptionMeasureAction(
    private val descriptionContainer: LinearLayout,
    private val owner: BenefitSection,
    private val benefit: BenefitState,
    private val darkBackground: Boolean,
) : () -> Unit {

    override fun invoke() {
        measure()
    }

    /**
     * Height is read at call time, so it is 0 if the container has not been laid out yet.
     */
    fun measure() {
        // get description container height
        val height = descriptionContainer.height
        // Title and description both receive the same height.
        BenefitSection.applyTitle(owner, benefit.highlighted, darkBackground, height)
        BenefitSection.applyDescription(owner, benefit.expanded, darkBackground, height)
    }
}
