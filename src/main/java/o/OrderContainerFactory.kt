/*
 * Builds a fresh OrderContainerFragment on each create() or invoke() call, so it can serve as a
 * Function0.
 */
package o

import androidx.fragment.app.Fragment

import com.jaldara.emea.order.OrderContainerFragment

internal object OrderContainerFactory: Function0<Fragment> {
    fun create(): Fragment = OrderContainerFragment()

    override fun invoke() = create()
}
