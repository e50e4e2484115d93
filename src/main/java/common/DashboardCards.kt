package common

import android.view.View

/** The home dashboard's kinds of card, in the order the dashboard shows them. */
enum class DashboardCardType {
    TAP_TO_PAY,
    RICH_CONTENT,
    FEATURED_DRINKS;

    companion object {
        fun displayOrder(): List<DashboardCardType> = entries
    }
}

/** One card of the home dashboard: its kind and its view. */
interface DashboardCard {
    fun getType(): DashboardCardType

    fun getView(): View?

    /** Lets go of what the card holds before it is taken off the dashboard. */
    fun release()
}

/** What holds the dashboard's cards: one per kind, shown in display order. */
interface DashboardCardHost {
    fun sortCards()

    fun addCard(card: DashboardCard)

    fun removeCard(type: DashboardCardType)
}
