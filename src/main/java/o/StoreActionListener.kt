package o

/** Told when the order tabs' store action is tapped. */
interface StoreActionListener {
    fun onStoreActionClicked()
}
