package o

/**
 * Because it is sealed, a when expression needs only Ready and Waiting to be exhaustive.
 */
sealed class StartupReadiness {
    object Ready : StartupReadiness()
    object Waiting : StartupReadiness()
}
