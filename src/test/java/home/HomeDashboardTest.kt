/*
 * Two tests run the app against the backend replacement. One hosts HomeFragment in a bare activity
 * and waits for the dashboard's cards. The other opens MainActivity and follows a featured drink
 * to ProductDetailActivity. Both read screens by collecting the text of every TextView under a
 * view. The last test uses DashboardCardContainer on its own, with test cards, to check its
 * ordering and replacement rules.
 */
package home

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cards.CardsTestHost
import cards.ShadowColorStateListInflater
import com.jaldara.emea.home.HomeFragment
import com.jaldara.emea.home.dashboard.DashboardCardContainer
import com.jaldara.emea.main.MainActivity
import com.jaldara.emea.order.productdetail.presentation.ProductDetailActivity
import com.jaldara.uk.R
import common.DashboardCard
import common.DashboardCardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home dashboard shows the member's seeded cards and the content carousel; a featured drink opens its product page; the dashboard keeps one card per kind, in display order. */
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class HomeDashboardTest : HomeServerHost() {
    /**
     * Walks the view tree depth first and collects each TextView's text in child order, buttons
     * included since they are TextViews; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDashboardShowsTheSeededCardsAndTheCarousel() {
        HomeHost.startApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before commitNow inflates the fragment's views, so those views pick it
        // up.
        activity.setTheme(R.style.AppTheme)
        // The container needs an id, because the fragment transaction places the fragment by
        // container id.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        // Waits until the carousel card exists, so the text checks below run once the dashboard
        // has been filled.
        HomeHost.settle(activity) { fragment.view?.findViewById<DashboardCardContainer>(R.id.dashboard)?.findCard(DashboardCardType.RICH_CONTENT) != null }
        val dashboard = fragment.requireView().findViewById<DashboardCardContainer>(R.id.dashboard)
        val shown = texts(dashboard)
        // The message passed to each assertTrue is the full list of texts, printed if the check
        // fails.
        assertTrue(shown.toString(), shown.any { it.startsWith("My Card") && it.contains("23.45") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Gift from Sam") })
        assertTrue(shown.toString(), shown.contains("Our spring menu is here"))
        // Featured drinks arrive separately, so a second wait is needed before checking for them.
        HomeHost.settle(activity) { dashboard.findCard(DashboardCardType.FEATURED_DRINKS) != null }
        assertTrue(texts(dashboard).toString(), texts(dashboard).contains("Featured drinks"))
        // The tap-to-pay card is expected as the dashboard's first child.
        assertEquals(dashboard.findCard(DashboardCardType.TAP_TO_PAY)!!.getView(), dashboard.getChildAt(0))
    }

    @Test
    fun aFeaturedDrinkOpensItsProductPage() {
        HomeHost.startApp()
        // settle returns the activity only once a view with the text Caffe Latte exists, so
        // findByText below is not null.
        val activity = HomeHost.settle(Robolectric.buildActivity(MainActivity::class.java).setup().get()) { CardsTestHost.findByText(it.window.decorView, "Caffe Latte") != null }
        CardsTestHost.findByText(activity.window.decorView, "Caffe Latte")!!.performClick()
        // Robolectric records the started Intent instead of launching it, so the test builds the
        // product page from that Intent itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started?.component?.className)
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, started).setup().get()
        HomeHost.settle(page) { texts(it.window.decorView).contains("Espresso with steamed milk and a light layer of foam.") }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).contains("Caffe Latte"))
    }

    /**
     * A minimal card that records whether release was called.
     */
    private class Card(private val type: DashboardCardType, private val view: View) : DashboardCard {
        var released = false
        override fun getType() = type
        override fun getView() = view
        override fun release() { released = true }
    }

    @Test
    fun theDashboardKeepsOneCardPerKindInDisplayOrder() {
        val context = RuntimeEnvironment.getApplication()
        val dashboard = DashboardCardContainer(context)
        val other = View(context)
        // A plain view added before any card, to show that sorting leaves non-card children in
        // front.
        dashboard.addView(other)
        val featured = Card(DashboardCardType.FEATURED_DRINKS, View(context))
        val carousel = Card(DashboardCardType.RICH_CONTENT, View(context))
        val cards = Card(DashboardCardType.TAP_TO_PAY, View(context))
        for (card in listOf(featured, carousel, cards)) { dashboard.addCard(card); dashboard.addView(card.getView()) }
        // sortCards puts the card views in the order TAP_TO_PAY, RICH_CONTENT, FEATURED_DRINKS,
        // the reverse of the order in which they were added.
        dashboard.sortCards()
        assertEquals(listOf(other, cards.getView(), carousel.getView(), featured.getView()), (0 until dashboard.childCount).map(dashboard::getChildAt))

        // a second card of a kind replaces the first, which is released and taken off
        val newer = Card(DashboardCardType.RICH_CONTENT, View(context))
        // The newer card's view is never added to the container; only the removal of the old one
        // is checked.
        dashboard.addCard(newer)
        assertTrue(carousel.released)
        assertEquals(newer, dashboard.findCard(DashboardCardType.RICH_CONTENT))
        assertEquals(-1, dashboard.indexOfChild(carousel.getView()))
    }
}
