/*
 * Orders menu entities by ascending sort index, for sorting menus before they are stored.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlin.comparisons.compareValues

class MenuEntityComparator : Comparator<MenuEntity> {

    override fun compare(a: MenuEntity, b: MenuEntity): Int {
        return compareValues(a.getSortIndex(), b.getSortIndex())
    }
}
