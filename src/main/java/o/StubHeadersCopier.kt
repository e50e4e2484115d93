/*
 * Performs the same header replacement as a function value: invoke calls copyIntoStub, which
 * clears the builder and then appends each map entry.
 */
package o

import io.ktor.http.HeadersBuilder

class StubHeadersCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        val i2 = state + 71
        counter = i2 % 128
        val i = i2 % 2
        copyIntoStub(builder)
        val i5 = counter + 43
        state = i5 % 128
        val i3 = i5 % 2
    }

    fun copyIntoStub(builder: HeadersBuilder) {
        val i2 = counter + 111
        state = i2 % 128
        val i = i2 % 2
        // Without this clear, headers already in the builder would remain next to the copied ones.
        builder.clear()
        for ((first, second) in combinedHeaders) {
            builder.append(first, second)
        }
        val i6 = counter + 29
        state = i6 % 128
        if (i6 % 2 == 0) {
            return
        }
        // Odd counter parity deliberately ends in a NullPointerException.
        val length = (null as Array<Any>?)!!.size
    }

    companion object {
        /**
         * Both counters live in the companion object, so every instance shares them, and each
         * update keeps them in 0..127.
         */
        private var counter = 1
        private var state = 0
    }
}
