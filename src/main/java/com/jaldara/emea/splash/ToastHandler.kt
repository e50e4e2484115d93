/*
 * Shows each given string as a long-duration toast on the splash activity, wherever a
 * String-to-Unit function is expected.
 */
package com.jaldara.emea.splash

import android.widget.Toast

internal class ToastHandler(
    private val activity: SplashActivity
) :
    Function1<String, Unit> {
    override fun invoke(text: String) {
        showToast(text)
    }

    fun showToast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }
}
