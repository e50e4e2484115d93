/*
 * Catalogues the analytics events as nested singleton objects and small classes, each fixing an
 * event name. Click events take their parameters from the clicked element, and article events take
 * theirs from a Details holder. Any event yields an error variant with the same parameters.
 */
package analytics

/**
 * Something the app reports to analytics, under [name]; a failure is reported as its error variant.
 */
open class AnalyticsEvent(val name: String, val params: List<Pair<String, Any?>> = emptyList()) {
    /**
     * Appends _error to the name and keeps the parameter list, e.g. remote_call becomes
     * remote_call_error.
     */
    fun toErrorEvent(): AnalyticsEvent = AnalyticsEvent(name + "_error", params)

    object General {
        object RemoteCall : AnalyticsEvent("remote_call")
    }

    object WelcomeHome {
        /**
         * A Button click contributes button_text with the button's label, e.g. ["button_text" to
         * "Log in"].
         */
        class LoginClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_login_click", click.params())

        class SignUpClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_sign_up_click", click.params())

        class ItemClick(click: AnalyticsParams.Click) : AnalyticsEvent("welcome_home_item_click", click.params())
    }

    object Tab {
        object Home : AnalyticsEvent("tab_home")
        object Cards : AnalyticsEvent("tab_cards")
        object Order : AnalyticsEvent("tab_order")
        object Stores : AnalyticsEvent("tab_stores")
    }

    object Order {
        object Flow {
            object Started : AnalyticsEvent("order_flow_started")

            object ViewCart : AnalyticsEvent("event_view_cart")

            object OrderSubmitted : AnalyticsEvent("order_submitted")

            object PaymentCancelled : AnalyticsEvent("order_payment_cancelled")

            object PaymentOptionsClosed : AnalyticsEvent("order_payment_options_closed")
        }

        object Menu {
            object SearchOpened : AnalyticsEvent("order_menu_search_opened")

            object ProductDetailsOpened : AnalyticsEvent("order_menu_product_details_opened")

            object CategoryClicked : AnalyticsEvent("order_menu_category_clicked")

            object CategorySelected : AnalyticsEvent("order_menu_category_selected")
        }

        /**
         * Shares the simple name Tab with the top-level group; the events differ by name,
         * order_tab_ against tab_.
         */
        object Tab {
            object Menu : AnalyticsEvent("order_tab_menu")

            object Featured : AnalyticsEvent("order_tab_featured")

            object Previous : AnalyticsEvent("order_tab_previous")

            object Favorites : AnalyticsEvent("order_tab_favorites")
        }
    }

    /** An article's events; [Details] names the article (and the item tapped in it). */
    object Article {
        /**
         * All three keys are always sent; a missing value stays null, which the Firebase client
         * puts into the Bundle as a null string.
         */
        class Details(title: String?, itemTitle: String? = null, pathVar: String? = null) {
            val params: List<Pair<String, Any?>> = listOf("title" to title, "item_title" to itemTitle, "path" to pathVar)
        }

        /**
         * Each of the four article events carries exactly the parameters of its Details.
         */
        class BackClick(details: Details) : AnalyticsEvent("article_back_click", details.params)

        class ProductBackClick(details: Details) : AnalyticsEvent("article_product_back_click", details.params)

        class ExpandClick(details: Details) : AnalyticsEvent("article_expand_click", details.params)

        class CarouselItemClick(details: Details) : AnalyticsEvent("article_carousel_item_click", details.params)
    }
}
