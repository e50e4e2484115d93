package o

/**
 * Answers whether a screen that checks authentication must ask for the app to be unlocked first.
 */
interface FlagChecker {
    fun check(flag: Boolean): Boolean
}
