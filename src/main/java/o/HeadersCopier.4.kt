/*
 * Replaces the entries of a Ktor HeadersBuilder with the map passed in, so an instance can serve
 * as a header-configuring lambda. invoke updates the shared counters and runs copyHeaders. It
 * checks the parity flag only afterwards, so the headers are already copied by the time it throws.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersCopier constructor(private val combinedHeaders: Map<String, String>) : Function1<HeadersBuilder, Unit> {

    fun copyHeaders(headersBuilder: HeadersBuilder) {
        val start = sequence + 107
        counter = start % 128
        // Clearing first leaves exactly the map's entries, instead of adding them to ones already
        // present.
        headersBuilder.clear()
        val iterator = combinedHeaders.entries.iterator()
        while (iterator.hasNext()) {
            val before = sequence + 109
            counter = before % 128
            val entry = iterator.next()
            headersBuilder.append(entry.key, entry.value)
            val after = sequence + 111
            counter = after % 128
        }
    }

    companion object {
        // Shared counters; an odd value at the check in invoke throws on purpose.
        private var sequence: Int = 0

        private var counter: Int = 1
    }

    override fun invoke(headersBuilder: HeadersBuilder) {
        val first = counter + 27
        sequence = first % 128
        val flag = first % 2 != 0
        copyHeaders(headersBuilder)
        if (flag) throw NullPointerException()
        val second = counter + 95
        sequence = second % 128
    }
}
