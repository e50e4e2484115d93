/*
 * A bare activity that lays out a content area over a footer and puts PayContainerFragment into
 * the content area. The MainGuestModel callbacks it implements let that fragment add and remove
 * footer views and ask for the current fragment. All navigation callbacks do nothing, so taps that
 * would leave the cards tab have no effect in tests.
 */
package cards

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.cards.PayContainerFragment
import com.jaldara.uk.R
import common.MainGuestModel
import com.jaldara.emea.order_kmm.data.vo.ProductId

/**
 * Test host only: the main screen's place for the cards tab (MainActivity builds later), holding
 * PayContainerFragment as the cards tab does, with a footer.
 */
class MainScreenHost : AppCompatActivity(), MainGuestModel {
    /**
     * Set in onCreate; setFooter and removeFooter need it, so they must not run before that.
     */
    private lateinit var footer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views and fragment inflate under it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A generated id, so the fragment transaction can target this container.
        val content = FrameLayout(this).apply { id = View.generateViewId() }
        footer = FrameLayout(this)
        // Height 0 with weight 1 gives the content all the space the footer leaves; -1 is
        // MATCH_PARENT and -2 is WRAP_CONTENT.
        root.addView(content, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(footer, LinearLayout.LayoutParams(-1, -2))
        setContentView(root)
        // On recreation the fragment manager restores the fragment, so adding it again would make
        // a duplicate.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so the fragment exists when the activity
            // returns from setup().
            supportFragmentManager.beginTransaction().replace(content.id, PayContainerFragment()).commitNow()
        }
    }

    /**
     * Footers are added, never replaced, so two setFooter calls stack both views.
     */
    override fun setFooter(p0: View) = footer.addView(p0)

    override fun removeFooter(p0: View?) = footer.removeView(p0)

    /**
     * The first fragment is PayContainerFragment, the only one this host adds.
     */
    override fun currentFragment(): Fragment? = supportFragmentManager.fragments.firstOrNull()
    override fun openStores() = Unit
    override fun openOrder() = Unit
    override fun openCards() = Unit
    override fun openPayment() = Unit
    override fun openCategory(p0: Long) = Unit
    override fun openCode(p0: String) = Unit
    override fun openReference(p0: String) = Unit
    override fun openProduct(p0: ProductId) = Unit
    override fun showPersonalInfo() = Unit
    override fun showPartnerNumber() = Unit
    override fun openPaymentMethods() = Unit
    override fun openEmailPreferences() = Unit
    override fun reconfigureAccount() = Unit
    override fun onRichContentButtonClick(p0: RichContentButton) = Unit
}
