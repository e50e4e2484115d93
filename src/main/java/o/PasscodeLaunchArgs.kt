package o

/** Why the passcode screen is opened: the passcode actions. */
typealias PasscodeLaunchArgs = com.jaldara.emea.domain.models.passcode.PasscodeAction
