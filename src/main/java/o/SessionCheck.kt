package o

/** Whether no user session is open (the user is signed out). */
fun interface SessionCheck {
    suspend fun execute(params: Unit): Boolean
}

/** Ends the user's session; a full logout also forgets the device's user data. */
fun interface LogoutHandler {
    suspend fun execute(fullLogout: Boolean)
}
