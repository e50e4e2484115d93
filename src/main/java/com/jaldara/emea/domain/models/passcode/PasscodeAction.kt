/*
 * Kinds of passcode request, such as unlocking the app or changing the passcode.
 */
package com.jaldara.emea.domain.models.passcode

enum class PasscodeAction {
    UNLOCK_APP, CHANGE_PASSCODE, CONFIRM_PASSCODE_CHANGE, REMOVE_PASSCODE, ENABLE_PASSCODE, CHANGE_PASSCODE_UNLOCK_APP
}
