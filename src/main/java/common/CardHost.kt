package common

import android.view.View
import host.FragmentHost

/** The card screen (CardActivity) as its fragments see it. */
interface CardHost : FragmentHost {
    fun closeScreen()

    fun finishScreen()

    fun setFooter(view: View?)

    fun removeFooter(view: View?)
}
