/*
 * Turns a list of MenuTabModel values into pay-tab fragments and titles for a ViewPager, resuming
 * only the current fragment. Every page position indexes the same tabs list, which updateTabs
 * replaces before notifying the pager.
 */
package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jaldara.emea.cards.overview.PayNoCardFragment
import com.jaldara.emea.cards.scan.ScanAndPayFragment
import com.jaldara.emea.cards.scan.ScanOnlyFragment

/** The pay tab's pages, in the order given. */
@Suppress("DEPRECATION")
class PayPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private var tabs: List<MenuTabModel>,
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** Takes the new tabs; true when they are the ones already shown (nothing to rebuild). */
    fun updateTabs(newTabs: List<MenuTabModel>): Boolean {
        // List equality compares element by element, so an equal new list keeps the existing pages
        // and skips notifyDataSetChanged.
        if (newTabs == tabs) return true
        tabs = newTabs
        notifyDataSetChanged()
        return false
    }

    /**
     * indexOf gives -1 for an absent tab, which becomes null here. If a tab appears twice, its
     * first position is returned.
     */
    fun positionOf(tab: MenuTabModel): Int? = tabs.indexOf(tab).takeIf { it >= 0 }

    override fun getCount() = tabs.size

    /**
     * This when has no else branch, so any new MenuTabModel value needs its own fragment here.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        MenuTabModel.SCAN_AND_PAY -> ScanAndPayFragment.newInstance()
        MenuTabModel.NO_CARDS -> PayNoCardFragment.newInstance()
        MenuTabModel.SCAN_ONLY -> ScanOnlyFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleRes)
}
