package app

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Utility provides a convenient access to the default CreationExtras of a [ViewModelStoreOwner] based on the type
 * of the holder.
 */
public object DefaultCreationExtras {

    /**
     * Return [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] for the [ViewModelStoreOwner] or
     * [CreationExtras.Empty] if view isn't a [HasDefaultViewModelProviderFactory]
     */
    @JvmStatic
    public fun defaultCreationExtras(view: ViewModelStoreOwner): CreationExtras {
        return if (view is HasDefaultViewModelProviderFactory) {
            view.defaultViewModelCreationExtras
        } else {
            // Empty holds no keys, so factories reading default extras from it find nothing.
            CreationExtras.Empty
        }
    }
}
