package o

/**
 * The receiver only scopes the call; the provider's parameter type fixes A.
 */
fun <A: ViewModelOwner, T : BindingTarget> ViewModelOwner.viewModelBinding(viewBindingProvider: (A) -> T):
        ViewBindingDelegate<A, T> {
    return ViewModelBindingProperty(viewBindingProvider)
}
