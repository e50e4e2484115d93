package shared

/** Told by a page that what it shows changed (for example a card was added). */
interface HostCallback {
    fun onChildUpdated()
}
