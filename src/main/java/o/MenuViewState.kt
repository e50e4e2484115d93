/*
 * View state carrying a loading flag, a throwable error event and a selected store; as a data
 * class, equality compares all three.
 */
package o

data class MenuViewState(
    private val loading: Boolean,
    private val error: Event<Throwable>,
    private val selectedStore: StoreHolder
) : BaseViewState(loading, error) {
    fun getSelectedStore(): StoreHolder {
        return selectedStore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun getError(): Event<Throwable> {
        return error
    }
}
