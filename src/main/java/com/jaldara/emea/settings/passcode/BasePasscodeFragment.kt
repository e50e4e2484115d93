/*
 * Common base for passcode screens, tying GuestFragment to PasscodeLegacyStore.
 */
package com.jaldara.emea.settings.passcode

import com.jaldara.emea.ui.fragments.GuestFragment

import o.PasscodeLegacyStore

abstract class BasePasscodeFragment : GuestFragment<PasscodeLegacyStore>()
