package com.jaldara.emea.order

import android.view.View
import core.MenuEvent
import kotlin.jvm.functions.Function1

internal class LoginClickHandler(
    private val fragment: OrderMenuOverviewFragment
) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; every click sends the same LOGIN event.
     */
    override fun invoke(v: View) {
        fragment.handleEvent(MenuEvent.LOGIN)
    }
}
