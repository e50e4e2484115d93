package o

/** Told when the order tabs' store action is tapped. */
interface LocalDate {
    fun onStoreActionClicked()
}
