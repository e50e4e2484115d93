package shared

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldara.emea.cards.PayContainerFragment
import com.jaldara.emea.features.stores.StoresFragment
import com.jaldara.emea.home.HomeContainerFragment
import com.jaldara.emea.order.OrderContainerFragment

/** The main screen's pages, one per tab shown; each page's fragment is kept so the screen can reach it. */
class MainPagerAdapter(fragmentManager: FragmentManager, private val tabs: MainTabs) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = arrayOfNulls<Fragment>(tabs.tabs.size)

    override fun getCount(): Int = tabs.tabs.size

    override fun getItem(position: Int): Fragment = when (tabs.tabs[position]) {
        BottomTab.HOME -> HomeContainerFragment()
        BottomTab.CARDS -> PayContainerFragment()
        BottomTab.ORDER -> OrderContainerFragment()
        BottomTab.STORES -> StoresFragment()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

    /** The page's fragment once made; a tab position past the pages shown reads the last page (Order hidden). */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position.coerceAtMost(count - 1))
}
