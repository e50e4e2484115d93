package o

/** The count of passcode attempts left: read, set, and reset to the full count. */
interface PasscodeAttempts {
    /** Back to the full count, after a right passcode or a reset. */
    suspend fun reset()

    suspend fun set(value: Int)

    suspend fun count(): Int
}
