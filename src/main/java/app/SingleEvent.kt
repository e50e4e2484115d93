package app

/** A value handed out once: later reads of an event already handled give null. */
class SingleEvent<out T>(private val content: T?) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
