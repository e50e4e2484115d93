/*
 * Builds view models by finding the initializer registered for the requested class and running its
 * factory with the creation extras.
 */
package app

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(vararg initializers: ModelInitializer<*>) : ViewModelProvider.Factory {
    private val initializers: Array<out ModelInitializer<*>>
    override fun <T : BaseViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: BaseViewModel? = null
        for (initializer in initializers) {
            // Matching uses exact class equality, so a subclass of a registered class is not
            // found, and if several initializers match, the last one wins.
            if (initializer.modelClass() == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.factory().invoke(extras) as? BaseViewModel
            }
        }
        // Throws when no initializer matched or when the matching factory returned something that
        // is not a BaseViewModel.
        return viewModel as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    init {
        this.initializers = initializers
    }
}
