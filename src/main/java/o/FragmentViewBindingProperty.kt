package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jaldara.emea.utils.view_binding.LifecycleViewBindingProperty

internal class FragmentViewBindingProperty<F : Fragment, out T : BindingTarget>(
    viewBindingProvider: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBindingProvider) {
    /**
     * Uses the view lifecycle because the fragment's view can be destroyed while the fragment
     * lives on.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
