/*
 * Produces a new StoresFragment whenever create() or invoke() is called.
 */
package o

import androidx.fragment.app.Fragment

import com.jaldara.emea.features.stores.StoresFragment

internal object StoresFactory: Function0<Fragment> {
    fun create(): Fragment = StoresFragment()

    override fun invoke() = create()
}
