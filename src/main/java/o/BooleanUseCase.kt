package o

/** A yes/no question the app answers (for example, whether a user session is open). */
fun interface BooleanUseCase {
    suspend operator fun invoke(params: Unit): Boolean
}

/** Opens a campaign link the app was started with. */
fun interface OpenUrlUseCase {
    suspend operator fun invoke(url: String)
}
