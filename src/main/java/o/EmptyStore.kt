/*
 * A single shared ViewModelStore, returned by ViewModelStoreProvider on every access.
 */
package o

import androidx.lifecycle.ViewModelStore

internal object EmptyStore : ViewModelStore()
