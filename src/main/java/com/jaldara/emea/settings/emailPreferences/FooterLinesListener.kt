package com.jaldara.emea.settings.emailPreferences

import android.view.ViewTreeObserver

import common.hide
import common.show

/**
 * Listens to the layout changes to measure
 * the number of lines of text rendered to the body text view,
 * Case 1: Body renders more than four lines of text.
 *         - Render first three lines of text in body.
 *         - Render footer text.
 * Case 2: Body renders at most four lines of text.
 *         - Render all lines of text in body.
 *         - Hide footer text.
 */
internal class FooterLinesListener(private val fragment: EmailPreferencesFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Five or more lines is the "more than four" case described above.
        if (fragment.childHandlesBack().bodyText.lineCount >= 5) {
            // Ends at 3 after the increment, so the body keeps three lines beside the footer.
            var lineCount = 2
            lineCount++
            fragment.childHandlesBack().footerText.show()
            fragment.childHandlesBack().bodyText.maxLines = lineCount
        } else {
            fragment.childHandlesBack().footerText.hide()
        }
        // Runs only once. Re-running after the trim would see three lines and hide the footer
        // again.
        fragment.childHandlesBack().bodyText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
