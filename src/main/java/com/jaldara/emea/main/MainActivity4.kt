package com.jaldara.emea.main

import kotlin.jvm.internal.Lambda

internal class MainActivity4(
    private val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Disables zoom on the activity's main view model; MainActivity5 turns it back on.
        activity.getMainViewModel().setZoomEnabled(false)
    }
}
