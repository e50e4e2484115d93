/*
 * Handles a chosen position by marking the fragment dirty only when it differs from the pager's
 * current index, then scrolling the fragment to it.
 */
package com.jaldara.emea.account.onboarding

import o.ItemPager
import o.getIndex

internal class PositionSelector(
    private val fragment: OnboardingContainerFragment,
    private val pager: ItemPager
) : Function1<Int, Unit> {

    override fun invoke(checkedId: Int) {
        fragment.setDirty(checkedId != pager.getIndex())
        fragment.scrollTo(checkedId)
    }
}
