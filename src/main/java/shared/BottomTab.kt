package shared

import com.jaldara.uk.R

/** The main screen's bottom tabs, by their menu item ids, in page order. */
enum class BottomTab(val id: Int) {
    HOME(R.id.home),
    CARDS(R.id.cards),
    ORDER(R.id.order),
    STORES(R.id.stores),
}

/** The tabs the main screen shows (Order only when ordering is on). */
class MainTabs(val tabs: List<BottomTab>)

/** A tab's page: its position with every tab present (the pager clamps to the pages it has). */
enum class TabPage(val tab: BottomTab) {
    HOME(BottomTab.HOME),
    CARDS(BottomTab.CARDS),
    ORDER(BottomTab.ORDER),
    STORES(BottomTab.STORES);

    companion object {
        fun fromItemId(itemId: Int): TabPage = values().first { it.tab.id == itemId }

        fun positionOf(itemId: Int): Int = fromItemId(itemId).ordinal

        fun pageCount(): Int = values().size
    }
}

/** Whether ordering ahead is on, which shows the Order tab. */
fun interface OrderingConfig {
    fun isEnabled(): Boolean
}
