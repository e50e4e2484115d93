package common

import android.view.View
import host.FragmentHost

/** A host that shows a footer view for its guest fragment. */
interface FragmentBinding : FragmentHost {
    fun setFooter(p0: View)

    fun removeFooter(p0: View?)
}
