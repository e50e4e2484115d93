/*
 * A closed set of three cases: a tap with a location, a swipe with a direction, or a hold that
 * presses or releases.
 */
package o

sealed class SelectedItemId {
    data class Tap(val location: GestureLocation) : SelectedItemId()
    data class Swipe(val direction: GestureDirection) : SelectedItemId()
    data class Hold(val action: Action) : SelectedItemId() {
        enum class Action {
            PRESS,
            RELEASE
        }
    }
}
