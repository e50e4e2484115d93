/*
 * Lets a fragment declare a binding delegate whose lifecycle follows the fragment's view, not the
 * fragment itself.
 */
package o

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

fun <F : Fragment, T : ViewBinding> Fragment.fragmentBinding(viewBindingProvider: (F) -> T):
        ViewBindingProperty<F, T> {
    return FragmentViewBindingProperty(viewBindingProvider)
}
