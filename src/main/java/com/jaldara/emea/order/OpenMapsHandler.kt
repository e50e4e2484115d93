/*
 * Fills a caller-supplied intent in place with the stored URI and limits it to the Google Maps app
 * package.
 */
package com.jaldara.emea.order

import android.content.Intent
import android.net.Uri
import kotlin.jvm.functions.Function1

internal class OpenMapsHandler(private val gmmIntentUri: Uri) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.data = gmmIntentUri
        intent.setPackage("com.google.android.apps.maps")
    }
}
