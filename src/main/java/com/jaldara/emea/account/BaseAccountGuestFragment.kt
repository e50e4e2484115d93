/*
 * Gives account fragments several names for the same AccountNavigator host that AccountActivity
 * assigns on attach; each returns null until that happens.
 */
package com.jaldara.emea.account

import com.jaldara.emea.ui.fragments.GuestFragment
import common.AccountNavigator

abstract class BaseAccountGuestFragment : GuestFragment<AccountNavigator>() {
    // The names the account screens call their host by.
    protected fun footerHost(): AccountNavigator? = fragmentHost

    protected fun getLoginStateListener(): AccountNavigator? = fragmentHost

    protected fun requireAccountManager(): AccountNavigator? = fragmentHost

    protected val accountListener: AccountNavigator? get() = fragmentHost
}
