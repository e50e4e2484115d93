package com.jaldara.emea.main

import kotlin.jvm.internal.Lambda

internal class MainActivity5(
    private val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Counterpart of MainActivity4: re-enables zoom on the activity's main view model.
        activity.getMainViewModel().setZoomEnabled(true)
    }
}
