package common

/** The account screen to open. */
enum class AccountScreen { LOGIN, SIGN_UP, CONFIRM_PASSWORD }
