/*
 * ValueMatcher implementation that rejects every value, whatever the target.
 */
package o

class Feature<T>: ValueMatcher<T> {
    override fun matches(target: ByteArrayMatcher, value: T): Boolean {
        return false
    }
}
