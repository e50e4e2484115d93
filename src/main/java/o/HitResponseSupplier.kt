/*
 * Builds the text "hitUrl: " followed by the response's string form and returns it from invoke.
 */
package o

import io.ktor.client.statement.HttpResponse

internal class HitResponseSupplier(private val response: HttpResponse) : Function0<Any?> {

    fun hitText(): String {
        val text = "hitUrl: $response"
        val next = counter + 97
        cursorCount = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    companion object {
        // Shared counters; an odd value at the check in hitText throws on purpose.
        private var counter: Int = 1

        private var cursorCount: Int = 0
    }

    override fun invoke(): Any? {
        val first = cursorCount + 109
        counter = first % 128
        // From the initial state, counter becomes 109 and hitText's sum is 206, which is even. The
        // first call therefore returns the text, and counter ends at 23.
        val string: String = hitText()
        val second = cursorCount + 73
        counter = second % 128
        return string
    }
}
