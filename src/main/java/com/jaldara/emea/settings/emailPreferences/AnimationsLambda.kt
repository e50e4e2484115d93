/*
 * Binds the given fragment's current root view through BindingFactory and casts the result to
 * EmailPreferencesBinding.
 */
package com.jaldara.emea.settings.emailPreferences

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import common.BindingFactory
import common.EmailPreferencesBinding

/**
 * Lambda creating the binding of a fragment's view
 */
class AnimationsLambda : Lambda<EmailPreferencesBinding>(1), Function1<Fragment, EmailPreferencesBinding> {
    override fun invoke(fragment: Fragment): EmailPreferencesBinding {
        // requireView throws if the fragment has no view yet.
        return BindingFactory.bind(fragment.requireView()) as EmailPreferencesBinding
    }
}
