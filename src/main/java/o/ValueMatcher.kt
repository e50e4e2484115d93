/*
 * Single-method contract deciding whether a value matches a ByteArrayMatcher target.
 */
package o

interface ValueMatcher<T> {
    fun matches(target: ByteArrayMatcher, value: T): Boolean
}
