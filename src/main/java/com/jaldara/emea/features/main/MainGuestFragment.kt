/*
 * Abstract fragment base that fixes FooterHostGuest's model type to MainGuestModel.
 */
package com.jaldara.emea.features.main

import com.jaldara.emea.ui.fragments.FooterHostGuest
import common.MainGuestModel

abstract class MainGuestFragment : FooterHostGuest<MainGuestModel>()
