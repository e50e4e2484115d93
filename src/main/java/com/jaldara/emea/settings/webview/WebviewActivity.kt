package com.jaldara.emea.settings.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import o.BundleExtras
import o.R
import o.ToolbarNavigation.CollapsibleToolbarLayoutProvider
import o.WindowHelper

/**
 * Screen that shows a WebviewFragment and closes itself when the toolbar's done action fires.
 */
class WebviewActivity : CollapsibleToolbarNavigationActivity() {

    companion object {
        /**
         * Only the URL and title are set here, so screens started through this intent never carry
         * a scheme, a result key or the nested-scroll flag.
         */
        fun newIntent(
            context: Context,
            url: String,
            title: String
        ): Intent {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_title", title)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        val url = BundleExtras.getString(extras, "key_url")
        val title = BundleExtras.getString(extras, "key_title")

        // Optional extras that newIntent never sets.
        val interceptScheme = BundleExtras.getOptionalString(extras, "key_scheme")
        val resultKey = BundleExtras.getOptionalString(extras, "key_resultKey")

        // Reads as false when the caller did not set this key.
        val disableNestedScroll = BundleExtras.getBoolean(
            extras,
            "key_disableNestedScroll",
            false
        )

        // The fragment is only added on first creation; after a restore the fragment manager brings it back
        if (savedInstanceState == null) {
            // The fragment is registered under the tag "WebviewFragment".
            supportFragmentManager.beginTransaction()
                .`IPackageStatsObserver$Stub`(
                    R.id.fragmentContainer,
                    WebviewFragment.newInstance(
                        url,
                        title,
                        interceptScheme,
                        resultKey,
                        disableNestedScroll
                    ),
                    "WebviewFragment"
                )
                .b006300630063c0063c()
        }

        // Runs on every creation, including restores, unlike the fragment transaction above.
        WindowHelper.resetStatusBarColor(this)
        WindowHelper.hideStatusBar(this)
    }

    override fun navigateTo(layoutProvider: CollapsibleToolbarLayoutProvider, eventId: Int) {
        super.navigateTo(layoutProvider, eventId)
        // The base class handles the event first; only the done action then closes the screen.
        if (eventId == R.id.action_done) finish()
    }
}
