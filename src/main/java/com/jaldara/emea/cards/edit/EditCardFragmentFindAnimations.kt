/*
 * Produces a ScreenBinding by finding the edit_card_content child of an EditCardFragment's root
 * view and binding EditCardContentBinding to it.
 */
package com.jaldara.emea.cards.edit

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import shared.EditCardContentBinding
import shared.R
import shared.ScreenBinding

class EditCardFragmentFindAnimations : Lambda<ScreenBinding>(1), Function1<Fragment, ScreenBinding> {

    override fun invoke(fragment: Fragment): ScreenBinding = bindContent(fragment)

    fun bindContent(fragment: Fragment): ScreenBinding {
        // The fragment must be an EditCardFragment whose view is created; otherwise the cast or
        // requireView throws.
        val view = (fragment as EditCardFragment).requireView().findViewById<View>(R.id.edit_card_content)
        return EditCardContentBinding.bind(view) as ScreenBinding
    }
}
