package o

/**
 * Decides whether a value of type T matches the given target.
 */
interface FacebookGraphResponseException<T> {
    fun matches(target: FacebookOperationCanceledException, value: T): Boolean
}
