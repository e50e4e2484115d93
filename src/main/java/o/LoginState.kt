package o

/** Where a sign-in stands: idle (nothing sent or it failed), sending, or signed in. */
sealed class LoginState {
    fun isLoading(): Boolean = this is Loading

    object Idle : LoginState()

    object Loading : LoginState()

    class Loaded(val hasSvc: Boolean) : LoginState()
}
