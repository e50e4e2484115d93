/*
 * Supplies a two-page pager where page 0 shows MyRewardsFragment and every other position shows
 * MyLevelStatusFragment, while titles and item ids come from the tabs list. Only the visible
 * page's fragment is resumed.
 */
package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jaldara.emea.rewards.main.MyLevelStatusFragment
import com.jaldara.emea.rewards.main.MyRewardsFragment

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<Pair<String, Int>>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // Fixed at two pages, whatever size tabs has.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0)
            MyRewardsFragment.newInstance()
        else
            MyLevelStatusFragment.newInstance()
    }

    override fun getItemId(position: Int): Long {
        // The Int of the tab serves as its item id, and the position is used when tabs has no
        // entry there; position 1 with a one-entry list gives id 1.
        return tabs.getOrNull(position)?.second?.toLong() ?: position.toLong()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position without an entry gets an empty title.
        return tabs.getOrNull(position)?.first.orEmpty()
    }
}
