package o

/**
 * Packs two ints and a double into an array.
 */
internal class DoubleArrayCoroutine {

    suspend operator fun invoke(
        first: Int,
        second: Int,
        value: Double
    ): Array<Any> {
        // Elements are boxed, so readers must cast by position: first, second, value.
        return arrayOf(first, second, value)
    }
}
