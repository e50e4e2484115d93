package o

import androidx.activity.ComponentActivity as ViewModelOwner
import androidx.viewbinding.ViewBinding as BindingTarget
import by.kirich1409.viewbindingdelegate.ViewBindingProperty as ViewBindingDelegate

/**
 * The receiver only scopes the call; the provider's parameter type fixes A.
 */
fun <A: ViewModelOwner, T : BindingTarget> ViewModelOwner.viewModelBinding(viewBindingProvider: (A) -> T):
        ViewBindingDelegate<A, T> {
    return ViewModelBindingProperty(viewBindingProvider)
}
