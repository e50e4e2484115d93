package shared

import android.view.View
import host.FragmentHost

/** An activity that puts a screen's footer (its bottom buttons) under the screen. */
interface FooterContainer : FragmentHost {
    fun setFooter(footerView: View?)

    fun removeFooter(footerView: View?)
}
