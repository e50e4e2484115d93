/*
 * Configures a given Intent in place, setting its data to the Uri and adding flags to those
 * already set.
 */
package com.jaldara.emea.ui.activities

import android.content.Intent
import android.net.Uri
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IntentDataSetter(private val uri: Uri, private val flags: Int) : Lambda<Unit>(1), Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.apply {
            data = uri
            addFlags(flags)
        }
    }
}
