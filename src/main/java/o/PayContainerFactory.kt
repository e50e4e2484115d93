/*
 * Produces a new PayContainerFragment whenever create() or invoke() is called.
 */
package o

import androidx.fragment.app.Fragment

import com.jaldara.emea.cards.PayContainerFragment

internal object PayContainerFactory: Function0<Fragment> {
    fun create(): Fragment = PayContainerFragment()

    override fun invoke() = create()
}
