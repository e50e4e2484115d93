package app

/** A screen as analytics names it. */
class Screen(private val screenName: String) {
    fun getName(): String = screenName
}
