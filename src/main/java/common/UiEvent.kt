package common

/** What a screen reports about a tap. */
sealed class UiEvent {
    sealed class Click : UiEvent() {
        data class Labeled(val label: String) : Click()
    }
}
