/*
 * Forwards every SplashEvent change to the splash activity, which chooses the navigation for it.
 */
package com.jaldara.emea.splash

import o.ChangeObserver
import o.SplashEvent

internal class SplashEventObserver(private val activity: SplashActivity) :
    ChangeObserver<SplashEvent> {
    override fun onChanged(value: SplashEvent) {
        activity.handleNavigationFor(value)
    }
}
