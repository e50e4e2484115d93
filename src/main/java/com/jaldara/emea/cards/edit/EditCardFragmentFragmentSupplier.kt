/*
 * Zero-argument supplier that returns the fragment captured at construction, the same object on
 * every call.
 */
package com.jaldara.emea.cards.edit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class EditCardFragmentFragmentSupplier(
    @JvmField val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = provideFragment()

    fun provideFragment(): Fragment = fragment
}
