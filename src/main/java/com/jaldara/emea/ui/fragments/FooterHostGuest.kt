package com.jaldara.emea.ui.fragments

import common.FragmentBinding

/**
 * Extend this [GuestFragment] if you need a footer view.
 */
abstract class FooterHostGuest<T : FragmentBinding>
    : GuestFragment<T>()
