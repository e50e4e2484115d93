package o

import androidx.lifecycle.ViewModelStore

internal object ViewModelStoreProvider : StoreOwner {
    /**
     * Every access returns the same EmptyStore, so all owners share its ViewModels.
     */
    override val viewModelStore: ViewModelStore
        get() = EmptyStore
}
