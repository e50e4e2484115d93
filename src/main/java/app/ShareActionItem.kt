/*
 * Action item pairing a caller-given subtitle with the standard send intent action.
 */
package app

import android.content.Intent

class ShareActionItem(private val subtitle: String) : ActionItem {
    override fun getSubtitle(): String = subtitle
    override fun getAction(): String = Intent.ACTION_SEND
}
