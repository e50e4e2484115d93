package com.jaldara.emea.order

import android.view.View
import common.AuthAction
import kotlin.jvm.functions.Function1

internal class LoginClickHandler(
    private val fragment: OrderMenuOverviewFragment
) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; every click starts sign-in.
     */
    override fun invoke(v: View) {
        fragment.launchAuth(AuthAction.SIGN_IN)
    }
}
