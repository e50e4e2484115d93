/*
 * Hosts a web-view screen. newIntent packs a URL and a title into an Intent. onCreate reads those
 * extras, plus an optional scheme, result key and nested-scroll flag, and passes them to a
 * WebviewFragment placed in the fragment container. The done menu action closes the screen.
 */
package com.jaldara.emea.settings.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import android.view.MenuItem
import app.SystemBarUtils as WindowHelper
import com.jaldara.uk.R

class WebviewActivity : CollapsibleToolbarNavigationActivity() {

    companion object {
        fun newIntent(
            context: Context,
            url: String,
            title: String
        ): Intent {
            // Only the URL and title are set here. An activity started from this intent therefore
            // gets a null scheme, a null result key and false for disableNestedScroll.
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_title", title)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        // A missing bundle or key gives an empty string rather than null, so the fragment always
        // receives non-null URL and title values.
        val url = extras?.getString("key_url").orEmpty()
        val title = extras?.getString("key_title").orEmpty()

        val interceptScheme = extras?.getString("key_scheme")
        val resultKey = extras?.getString("key_resultKey")

        // The elvis covers a null bundle, while getBoolean's own default covers an absent key;
        // both cases give false.
        val disableNestedScroll = extras?.getBoolean("key_disableNestedScroll", false) ?: false

        // The fragment is only added on first creation; after a restore the fragment manager brings it back
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container_view,
                    WebviewFragment.newInstance(
                        url,
                        title,
                        interceptScheme,
                        resultKey,
                        disableNestedScroll
                    ),
                    "WebviewFragment"
                )
                .commit()
        }

        WindowHelper.resetStatusBarColor(this)
        WindowHelper.setLayoutFlags(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = super.onOptionsItemSelected(item)
        // The base class handles the item first; only the done action then closes the screen.
        if (item.itemId == R.id.action_done) finish()
        return handled
    }
}
