/*
 * Scopes a fragment's view binding to the fragment's view lifecycle rather than the fragment's own
 * lifecycle.
 */
package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

internal class FragmentViewBindingProperty<F : Fragment, out T : ViewBinding>(
    viewBindingProvider: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBindingProvider) {
    /**
     * viewLifecycleOwner throws outside the view's lifetime, so the binding is usable only while
     * the view exists.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
