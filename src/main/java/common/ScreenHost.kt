package common

/** Where the back press of a screen leads. */
enum class NavigationAction { BACK, NONE }

/** The activity that hosts a fragment's screen: told the screen's tag, whether to keep it, and its back action. */
interface ScreenHost {
    fun setupScreen(tag: String, cacheable: Boolean, backAction: NavigationAction)
}

/** Receives events passed down from the activity (with the request code they answer). */
interface EventReceiver {
    enum class Event

    fun onEvent(event: Event, requestCode: Int)
}
