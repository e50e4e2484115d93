package app

/** Marks the card list as changed, so screens that show it load it again. */
fun interface LoadingState {
    fun setDirty(dirty: Boolean)
}
