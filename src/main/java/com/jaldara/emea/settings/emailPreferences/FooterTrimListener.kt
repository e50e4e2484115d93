package com.jaldara.emea.settings.emailPreferences

import android.view.ViewTreeObserver
import android.widget.TextView

import common.hide
import common.show

internal class FooterTrimListener(private val fragment: EmailPreferencesFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A tertiary body of more than four lines, e.g. five, gets the footer and is trimmed to
        // three lines.
        setViewCaption(fragment.childHandlesBack().tertiaryBodyText.lineCount > 4, fragment.childHandlesBack().tertiaryFooterText)

        // Runs only once, so the trimmed three-line count never re-triggers the check and hides
        // the footer.
        fragment.childHandlesBack().tertiaryBodyText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    // Shows the footer and trims the body to three lines when the body is too long, hides the footer otherwise.
    private fun setViewCaption(assetFlag: Boolean, actionButton: TextView) {
        if (assetFlag) {
            actionButton.show()
            fragment.childHandlesBack().tertiaryBodyText.maxLines = 3
        } else {
            actionButton.hide()
        }
    }
}
