package analytics

/**
 * Something the app reports to analytics, under [name]; a failure is reported as its error variant.
 */
open class AnalyticsEvent(val name: String, val params: List<Pair<String, Any?>> = emptyList()) {
    fun toErrorEvent(): AnalyticsEvent = AnalyticsEvent(name + "_error", params)

    object General {
        object RemoteCall : AnalyticsEvent("remote_call")
    }

    object WelcomeHome {
        class LoginClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_login_click", click.params())

        class SignUpClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_sign_up_click", click.params())

        class ItemClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_item_click", click.params())
    }
}
