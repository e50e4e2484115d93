package o

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as BindingTarget
import by.kirich1409.viewbindingdelegate.ViewBindingProperty as ViewBindingDelegate

/**
 * The receiver only scopes the call; the provider builds the binding from F.
 */
fun <F : Fragment, T : BindingTarget> Fragment.fragmentBinding(viewBindingProvider: (F) -> T):
        ViewBindingDelegate<F, T> {
    return FragmentViewBindingProperty(viewBindingProvider)
}
