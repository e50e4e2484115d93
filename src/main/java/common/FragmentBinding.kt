package common

import android.view.View
import host.FragmentHost

/** A host that shows a footer view for its guest fragment. */
interface FragmentBinding : FragmentHost {
    fun setFooter(footer: View)

    fun removeFooter(footer: View?)
}
