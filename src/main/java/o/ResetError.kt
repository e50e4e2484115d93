package o

// The error itself is ignored; only the failed state is reported.
suspend fun onResetError(l: PasswordResetModel, e: Throwable) {
    // Nothing is rethrown, so callers see the failure only through this state.
    l.callbacks.post(ResetEmailState.Failed)
}
