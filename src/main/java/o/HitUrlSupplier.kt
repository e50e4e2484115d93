/*
 * Builds "hitUrl: " followed by the url, with a null url appearing as "null", and returns it from
 * invoke. Both methods throw NullPointerException depending on counter parity. invoke returns only
 * when its second sum is odd.
 */
package o

internal class HitUrlSupplier(private val url: String?) : Function0<Any?> {

    fun hitUrlMessage(): String {
        val message: String = "hitUrl: $url"
        val next = scratchCount + 111
        sequence = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    companion object {
        // Shared counters; an odd value at one of the checks throws on purpose.
        private var sequence: Int = 0

        private var scratchCount: Int = 1
    }

    override fun invoke(): Any? {
        val message: String
        val first = scratchCount + 17
        sequence = first % 128
        if (first % 2 != 0) {
            message = hitUrlMessage()
            throw NullPointerException()
        } else {
            message = hitUrlMessage()
        }
        val second = sequence + 119
        scratchCount = second % 128
        // From the initial state, first is 18, hitUrlMessage's sum is 112 and second is 231. The
        // first call therefore returns the message.
        if (second % 2 != 0) {
            return message
        }
        throw NullPointerException()
    }
}
