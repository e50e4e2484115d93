package com.jaldara.emea.account

import com.jaldara.emea.ui.fragments.GuestFragment
import common.AccountNavigator

/**
 * Subclasses get AccountActivity set as their host on attach.
 */
abstract class BaseAccountGuestFragment : GuestFragment<AccountNavigator>()
