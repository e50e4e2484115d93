/*
 * Starts the app's Koin graph with the seeded user and opens the article activity with an article
 * id extra. It runs the main looper until the fragment and its view exist, then reads the texts
 * shown. Clicking the action button finishes the activity with RESULT_OK and a parcelable
 * RichContentButton, whose cta value is checked. The second test drives the related-content
 * adapter directly and binds one holder twice to check that nothing from the first item survives.
 */
package home

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import com.jaldara.emea.rich_content.article.presentation.RichContentArticleActivity
import com.jaldara.emea.rich_content.article.presentation.RichContentArticleFragment
import com.jaldara.uk.R
import androidx.core.os.BundleCompat
import cards.ShadowColorStateListInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.CtaType

/** An article opened by its id is read from the backend and shown; its button hands its action back. */
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class, shadows = [ShadowColorStateListInflater::class])
class ArticleTest : HomeServerHost() {
    @Test
    fun anArticleOpensByItsIdAndItsButtonGoesBack() {
        HomeHost.startApp()
        // The activity is started with the article id under arg_article_id.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), RichContentArticleActivity::class.java)
            .putExtra("arg_article_id", "spring-menu")
        val activity = Robolectric.buildActivity(RichContentArticleActivity::class.java, intent).setup().get()
        // Settles twice, first until the fragment is attached under its tag and then until its
        // view exists, since both happen only after posted work runs.
        HomeHost.settle(activity) { it.supportFragmentManager.findFragmentByTag("rich_content_article_fragment_tag") != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("rich_content_article_fragment_tag") as RichContentArticleFragment
        HomeHost.settle(activity) { fragment.view != null }
        val view = fragment.requireView()
        assertEquals("Our spring menu is here\n", view.findViewById<CollapsingToolbarLayout>(R.id.serializer).title.toString())
        assertEquals("New on the menu", view.findViewById<TextView>(R.id.headerTitle).text.toString())
        val button = view.findViewById<Button>(R.id.actionButton)
        assertEquals("Order an Iced Latte", button.text.toString())

        // The click hands the button back to the caller: the activity finishes with RESULT_OK and
        // carries the button under the button_click extra.
        button.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // BundleCompat.getParcelable takes the expected class, which the typed Bundle API
        // requires.
        val result = BundleCompat.getParcelable(shadowOf(activity).resultIntent.extras!!, "button_click", RichContentButton::class.java)!!
        assertEquals("15002", result.cta?.value)
    }

    @Test
    fun aRecycledRelatedCardShowsNoEarlierCategoryOrAction() {
        // A related-content card bound to one item, then reused for an item with neither.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // A context themed with AppTheme lets the inflated card layout resolve its theme
        // attributes.
        val parent = android.widget.FrameLayout(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        val adapter = o.LabelValue {}
        // The first item has a category and a call to action; the second has neither, so binding
        // the second must clear both.
        adapter.submitItems(listOf(
            RichContentCarouselItem(null, "Sustainability", "Bring your own cup", RichContentItemCta("Find a store", CtaType.SECTION, "store")),
            RichContentCarouselItem(null, null, "Our spring menu is here", null),
        ))
        val holder = adapter.onCreateViewHolder(parent, 0)
        // One holder is bound at position 0 and then at position 1, the way a RecyclerView reuses
        // views.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // Empty text shows that the second bind overwrote the first item's category and action
        // label.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.counterView).text.toString())
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.ctaView).text.toString())
    }
}
