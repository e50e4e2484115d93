package com.jaldara.emea.settings.emailPreferences

import android.view.ViewTreeObserver

import common.hide
import common.show

/**
 * Listens to the layout changes to measure
 * the number of lines of text rendered to the body text view,
 * manage footer and trim body text view.
 */
internal class FooterLineListener(private val fragment: EmailPreferencesFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Up to four lines fit as they are; five or more are cut to three and the footer is shown.
        if (fragment.childHandlesBack().secondaryBodyText.lineCount <= 4) {
            fragment.childHandlesBack().secondaryFooterText.hide()
        } else {
            fragment.childHandlesBack().secondaryFooterText.show()
            fragment.childHandlesBack().secondaryBodyText.maxLines = 3
        }
        // Runs only once. Left attached, the next pass would see the trimmed three lines and hide
        // the footer.
        fragment.childHandlesBack().secondaryBodyText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
