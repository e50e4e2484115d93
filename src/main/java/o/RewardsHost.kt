package o

import android.view.View
import androidx.fragment.app.Fragment
import common.ToolbarHost

/** The rewards screen: told when its tabs attach, and given the terms footer. */
interface RewardsHost : ToolbarHost {
    fun onRewardsFragmentAttached(fragment: Fragment?)

    fun setFooter(view: View?)

    fun removeFooter(view: View?)
}
