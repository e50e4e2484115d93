/*
 * Replaces a Ktor HeadersBuilder's contents with the entries of a fixed string map, as a
 * (HeadersBuilder) -> Unit block. invoke advances two shared companion counters around
 * applyHeaders, and those counters decide the branch applyHeaders takes.
 */
package o

import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.Lambda

class HeadersCopyLambda(val combinedHeaders: Map<String, String>) : Lambda<Unit>(1), (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        val before = primaryCounter + 27
        secondaryCounter = before % 128
        applyHeaders(builder)
        val after = secondaryCounter + 95
        primaryCounter = after % 128
    }

    fun applyHeaders(builder: HeadersBuilder) {
        val step = secondaryCounter + 55
        primaryCounter = step % 128
        // Clearing first leaves only the map's entries, one value per name because map keys are
        // unique.
        builder.clear()
        val iterator = combinedHeaders.entries.iterator()
        if (step % 2 == 0) {
            // Counter-driven branch: fails with an ArithmeticException
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 12 / 0
        }
        while (iterator.hasNext()) {
            val next = primaryCounter + 29
            secondaryCounter = next % 128
            val header = iterator.next()
            builder.append(header.key, header.value)
        }
    }

    companion object {
        /**
         * Shared by all instances; after each update both stay within 0 to 127.
         */
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
