package o

/** Why the passcode screen is opened. */
enum class PasscodeLaunchArgs { UNLOCK_APP, CHANGE_PASSCODE }
