package app

import android.view.View

/** Shows a screen's footer (its bottom action bar) under the screen, one at a time. */
interface FooterListener {
    fun setFooter(view: View?)

    fun removeFooter(view: View?)
}

/** An activity whose screens put their footer under them. */
interface FooterHost : FooterListener
