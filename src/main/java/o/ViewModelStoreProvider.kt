/*
 * Owner whose viewModelStore getter always returns the single shared EmptyStore object.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal object ViewModelStoreProvider : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore
        get() = EmptyStore
}
