/*
 * Replaces every header in a Ktor HeadersBuilder with the entries of a fixed map, and can be
 * passed wherever a function taking a HeadersBuilder is expected. invoke simply delegates to
 * copyInto, which does the clearing and appending. Both methods also update two counters held in
 * the companion object, so all instances share them.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        val i = sequence + 17
        state = i % 128
        val i4 = i % 2
        copyInto(builder)
        val i3 = sequence + 87
        state = i3 % 128
        if (i3 % 2 == 0) {
            return
        }
        // Odd counter parity deliberately ends in a NullPointerException.
        val i5 = (null as Any?)!!.hashCode()
    }

    fun copyInto(builder: HeadersBuilder) {
        val i3 = sequence + 103
        state = i3 % 128
        val i = i3 % 2
        // Clearing first drops any header set earlier, so the builder ends up holding only the
        // map's entries, one value per name.
        builder.clear()
        for ((first, second) in combinedHeaders) {
            val i2 = state + 45
            sequence = i2 % 128
            val i7 = i2 % 2
            builder.append(first, second)
        }
        val i4 = sequence
        val i5 = i4 + 35
        val i6 = i5 % 128
        state = i6
        if (i5 % 2 == 0) {
            return
        }
        // Odd counter parity deliberately ends in a NullPointerException.
        val i9 = (null as Any?)!!.hashCode()
    }

    companion object {
        /**
         * Shared by all instances; after the first update each value stays in 0..127 because of
         * the % 128.
         */
        private var sequence = 1
        private var state = 0
    }
}
