/*
 * Lets callers get the fragment from FeatureFragments.create() through invoke() as a Function0.
 */
package o

import androidx.fragment.app.Fragment

internal object CardFragmentProvider: Function0<Fragment> {
    fun create(): Fragment = FeatureFragments.create()

    override fun invoke() = create()
}
