/*
 * Specializes ViewState for CheckBox, forwarding settings and defaulting the popup, scope and
 * callback specs to their shared instances.
 */
package o

import android.widget.CheckBox

open class CheckBoxState(
        settings: ViewSettings,
        popups: PopupGravitySpec = PopupGravitySpec,
        scope: ScopeSpec = ScopeSpec,
        callbacks: CallbackSpec = CallbackSpec
) : ViewState<CheckBox>(settings, popups, scope, callbacks)
