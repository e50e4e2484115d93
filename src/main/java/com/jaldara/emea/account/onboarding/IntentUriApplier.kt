/*
 * Overwrites a given Intent's data with the Uri fixed at construction.
 */
package com.jaldara.emea.account.onboarding

import android.content.Intent
import android.net.Uri

internal class IntentUriApplier(private val uri: Uri) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data = uri
    }
}
