package o

/**
 * Returns true when either flag is set.
 */
internal class FlagCheckLambda(private val starsInOrderJourney: Boolean, private val forceShow: Boolean) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // starsInOrderJourney takes precedence; forceShow only decides when it is false.
        return if (starsInOrderJourney) true
        else forceShow
    }

}
