/*
 * Reacts to pager callbacks by reading the first visible position and, when it is valid and new,
 * storing it on the fragment and passing it on to the block.
 */
package com.jaldara.emea.account.onboarding

import o.ItemPager
import o.getFirstVisiblePosition

internal class SelectionListener(
    private val pager: ItemPager,
    private val fragment: OnboardingContainerFragment,
    private val block: Function1<Int, Unit>
) : Function2<Int, Int, Unit> {

    /**
     * Both arguments are ignored; the position always comes from the pager itself.
     */
    override fun invoke(first: Int, second: Int) {
        val position = pager.getFirstVisiblePosition()
        // For example, position 3 with 3 already selected does nothing, and a negative position is
        // never stored.
        if (fragment.getSelectedPosition() != position && position >= 0) {
            fragment.setSelectedPosition(position)
            block.invoke(position)
        }
    }
}
