/*
 * Base for inbox fragments whose host is a message-selection listener; InboxActivity assigns it on
 * attach.
 */
package com.jaldara.emea.inbox

import com.jaldara.emea.ui.fragments.GuestFragment
import common.InboxMessageSelectionListener

abstract class InboxGuestFragment : GuestFragment<InboxMessageSelectionListener>()
