/*
 * Lets card screens take the card activity as their host and read it back as their footer
 * container.
 */
package com.jaldara.emea.cards

import com.jaldara.emea.ui.fragments.FooterHostGuest
import common.CardHost

abstract class AbstractCardGuestFragment : FooterHostGuest<CardHost>() {
    fun setHost(host: CardHost) {
        fragmentHost = host
    }

    protected fun getFooterContainer(): CardHost? = footerHost()
}
