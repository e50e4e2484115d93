package o

/**
 * Decides whether a value of type T matches the given target.
 */
interface FacebookGraphResponseException<T> {
    fun matches(target: ByteArrayMatcher, value: T): Boolean
}
