package o

/**
 * Where the splash sends the user: the onboarding (NotEnabled), a deep link, a deep link that asks
 * first whether to leave what is open (Request2), the main screen (SessionOpen) or the welcome
 * screen (SessionClosed).
 */
sealed class SplashEvent {
    object NotEnabled : SplashEvent()

    data class DeepLink(val link: String, val params: ArrayList<String>) : SplashEvent()

    data class Request2(val link: String, val params: ArrayList<String>, val requiresConfirmation: Boolean) : SplashEvent()

    object SessionOpen : SplashEvent()

    object SessionClosed : SplashEvent()
}
