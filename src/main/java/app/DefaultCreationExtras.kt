package app

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Utility provides a convenient access to the default CreationExtras of a [ViewModelHolder] based on the type
 * of the holder.
 */
public object DefaultCreationExtras {

    /**
     * Return [DefaultExtrasProvider.getDefaultViewModelCreationExtras] for the [ViewModelHolder] or
     * [CreationExtras.Empty] if view isn't a [DefaultExtrasProvider]
     */
    @JvmStatic
    public fun defaultCreationExtras(view: ViewModelHolder): CreationExtras {
        return if (view is DefaultExtrasProvider) {
            view.getDefaultViewModelCreationExtras()
        } else {
            // Empty holds no keys, so factories reading default extras from it find nothing.
            CreationExtras.Empty
        }
    }
}
