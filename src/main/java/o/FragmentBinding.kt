package o

import androidx.fragment.app.Fragment

/**
 * The receiver only scopes the call; the provider builds the binding from F.
 */
fun <F : Fragment, T : BindingTarget> Fragment.fragmentBinding(viewBindingProvider: (F) -> T):
        ViewBindingDelegate<F, T> {
    return FragmentViewBindingProperty(viewBindingProvider)
}
