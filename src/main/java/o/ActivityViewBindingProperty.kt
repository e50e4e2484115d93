/*
 * Ties a view binding to a ComponentActivity, so the inherited lifecycle property builds the
 * binding from the activity and scopes it to that activity's lifecycle.
 */
package o

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

internal class ActivityViewBindingProperty<A : ComponentActivity, out T : ViewBinding>(
    viewBindingProvider: (A) -> T
) : LifecycleViewBindingProperty<A, T>(viewBindingProvider) {
    // The owner itself serves as the lifecycle owner.
    override fun getLifecycleOwner(thisRef: A): A =
        thisRef
}
