package o

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Pager adapter whose pages are provided by a [PageList].
class ScreenPagerAdapter(manager: FragmentManager, private val pageList: PageList) :
  PagerAdapterBase(manager, 1) {

  // Map from position to Fragment; contains only currently active pages
  private val activeFragments = HashMap<Int, Fragment>()

  // Position of current sticky page, as set by setPrimaryItem
  private var currentStickyPagerPosition = -1

  override fun getCount() = pageList.pages.size

  override fun getItem(position: Int): Fragment = pageList.pages[position].fragmentProvider()

  override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
    super.setPrimaryItem(container, position, obj)

    // setPrimaryItem may repeat for the same position. The fragment is recorded only when the
    // primary position changes.
    if (position != currentStickyPagerPosition) {
      (obj as? Fragment)?.let { fragment ->
        activeFragments[position] = fragment
      }
      currentStickyPagerPosition = position
    }
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    super.destroyItem(container, position, obj)
    // Dropping the entry keeps findFragment from returning a destroyed page.
    activeFragments.remove(position)
  }

  /**
   * Null for pages never made primary or already destroyed.
   */
  fun findFragment(position: Int): Fragment? = activeFragments[position]
}
