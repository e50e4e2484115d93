package o

class Feature<T>: FacebookGraphResponseException<T> {
    /**
     * Always false, whatever the target and value.
     */
    override fun matches(target: ByteArrayMatcher, value: T): Boolean {
        return false
    }
}
