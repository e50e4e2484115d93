package com.jaldara.emea.ui.fragments

import host.FragmentHost

/**
 * Extend this [GuestFragment] if you need a footer view.
 */
abstract class FooterHostGuest<T : FragmentHost>
    : GuestFragment<T>() {
    /** The host that holds the footer. */
    protected fun footerHost(): T? = fragmentHost
}
