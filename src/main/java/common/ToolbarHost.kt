package common

import android.view.View
import androidx.appcompat.widget.Toolbar
import host.FragmentHost

/** What the toolbar shows when a screen sets its title: no icon, a back arrow or a close cross. */
enum class NavigationMode { NONE, BACK, CLOSE }

/** An activity with a collapsing toolbar its fragments set: title, content under it, footer, menu. */
interface ToolbarHost : FragmentHost {
    fun setTitle(title: String?, expand: Boolean, navigationMode: NavigationMode?)

    fun setContent(view: View?, allowExpand: Boolean, navigationMode: NavigationMode?, showTitle: Boolean, allowEmbedView: Boolean)

    fun setFooter(view: View?, toolbarExpanded: Boolean)

    fun setToolbarTitleRes(resId: Int)

    fun setMenuListener(menuItemClickListener: Toolbar.OnMenuItemClickListener)

    fun clearMenu()
}
