/*
 * Lets an activity declare a binding delegate by wrapping the given provider in an activity-scoped
 * lifecycle property.
 */
package o

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

fun <A: ComponentActivity, T : ViewBinding> ComponentActivity.viewBinding(viewBindingProvider: (A) -> T):
        ViewBindingProperty<A, T> {
    return ActivityViewBindingProperty(viewBindingProvider)
}
