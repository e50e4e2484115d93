/*
 * Reads and matches bytes held in a circular, linked chain of segments, where each segment's
 * readable bytes lie in [pos, limit) and next leads on to the following segment. rangeEquals and
 * select walk that chain in place without consuming anything. readUtf8Line consumes one line
 * together with its separator. select walks a flattened trie of the options to map the buffered
 * bytes to an option index. attach returns a copy of an observer that is bound to a source.
 */
package o

import java.io.EOFException

/**
 * Helper methods for segmented buffers.
 */
object Utf8Utils {
    /** UTF-8 bytes of the hexadecimal digits. */
    @JvmStatic
    val hexDigits: ByteArray = "0123456789abcdef".encodeUtf8()

    /** Determines whether data in segment starting at `segmentPos` equals `bytes` in [bytesOffset, bytesLimit). */
    @JvmStatic
    fun rangeEquals(
        segment: Segment, segmentPos: Int,
        bytes: ByteArray, bytesOffset: Int, bytesLimit: Int
    ): Boolean {
        // The caller must make sure enough bytes are buffered, because segment.next!! throws if
        // the chain ends before bytesLimit is reached.
        var segment = segment
        var segmentPos = segmentPos
        var segmentLimit = segment.limit
        var segmentData = segment.data

        var i = bytesOffset
        while (i < bytesLimit) {
            // This check runs before each read, so a starting segmentPos that already equals the
            // limit also moves on to the next segment.
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                segmentData = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (segmentData[segmentPos] != bytes[i]) {
                return false
            }
            segmentPos++
            i++
        }

        return true
    }

    /** Reads the line ending at `newline` as UTF-8 and skips its LF or CRLF separator. */
    @JvmStatic
    @Throws(EOFException::class)
    fun readUtf8Line(source: Source, newline: Long): String {
        // newline is the index of the LF byte. For "ab\r\n", newline is 3 and byte 2 is CR, so two
        // bytes "ab" are read and two bytes are skipped. When newline is 0 the line is empty and
        // only the LF is skipped.
        return if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {
            val result = source.readUtf8(newline - 1)
            source.skip(2)
            result

        } else {
            val result = source.readUtf8(newline)
            source.skip(1)
            result
        }
    }

    /**
     * Matches the buffered bytes against the options trie and returns the selected index;
     * -1 if nothing matches, or -2 if `requireMatch` is set and the data ran out.
     */
    @JvmStatic
    fun select(source: Source, options: Options, requireMatch: Boolean = false): Int {
        // With nothing buffered, no option can match, so the result reports either no match or
        // data exhausted.
        val firstSegment = source.head ?: return if (!requireMatch) -1 else -2

        var currentSegment: Segment? = firstSegment
        var segmentData = firstSegment.data
        var segmentPos = firstSegment.pos
        var segmentLimit = firstSegment.limit

        // Each trie node starts with nextStep and then the option index matched so far (-1 if
        // none). A negative nextStep means a scan of -nextStep bytes. A non-negative nextStep
        // means a choice among that many bytes.
        val trie = options.trie()
        var trieIndex = 0
        var possiblePosition = -1

        navigateTrie@
        while (true) {
            val nextStep = trie[trieIndex++]

            val selectChoiceCount = trie[trieIndex++]
            if (selectChoiceCount != -1) {
                // The last matched prefix is kept so it can be returned when a longer match fails.
                possiblePosition = selectChoiceCount
            }

            // Null means every buffered byte was used. The node's match count has already been
            // read by this point.
            if (currentSegment == null) {
                break
            }

            if (nextStep < 0) {
                // Scan: each following byte must match the trie bytes in order.
                val trieLimit = trieIndex + nextStep * -1
                while (true) {
                    val scanByte = segmentData[segmentPos++]
                    val trieByte = trie[trieIndex++]
                    if ((scanByte.toInt() and 0xff) != trieByte) {
                        return possiblePosition
                    }

                    val reachedLimit = trieIndex == trieLimit
                    if (segmentPos == segmentLimit) {
                        currentSegment = currentSegment!!.next!!
                        segmentPos = currentSegment.pos
                        segmentData = currentSegment.data
                        segmentLimit = currentSegment.limit
                        // Wrapping back to the head of the circular chain means the data ran out.
                        // A scan left unfinished stops here, while a finished one still looks up
                        // its follow-on entry.
                        if (currentSegment === firstSegment) {
                            if (!reachedLimit) {
                                break@navigateTrie
                            }
                            currentSegment = null
                        }
                    }

                    if (reachedLimit) {
                        // A non-negative entry is the selected option index. A negative entry is
                        // minus the trie offset of the next node.
                        val next = trie[trieIndex]
                        if (next >= 0) {
                            return next
                        }
                        trieIndex = -next
                        continue@navigateTrie
                    }
                }
            } else {
                // Select: the byte picks one of the next `nextStep` choices.
                val segmentByte = segmentData[segmentPos++]

                for (trieLimit in trieIndex until trieIndex + nextStep) {
                    if ((segmentByte.toInt() and 0xff) == trie[trieLimit]) {
                        // Each child entry sits nextStep slots after its byte. With two choice
                        // bytes at i and i+1, their children are at i+2 and i+3.
                        val nextStep = trie[trieLimit + nextStep]

                        if (segmentPos == segmentLimit) {
                            currentSegment = currentSegment!!.next!!
                            segmentPos = currentSegment.pos
                            segmentData = currentSegment.data
                            segmentLimit = currentSegment.limit
                            if (currentSegment === firstSegment) {
                                currentSegment = null
                            }
                        }

                        if (nextStep < 0) {
                            trieIndex = -nextStep
                            continue@navigateTrie
                        } else {
                            return nextStep
                        }
                    }
                }

                // None of the choice bytes matched, so the best earlier match is returned.
                return possiblePosition
            }
        }

        // This point is reached only when the data ran out partway through a trie path.
        return if (requireMatch) {
            -2
        } else {
            possiblePosition
        }
    }

    /** Binds the observer to `source` and marks it attached; fails if it already has a buffer. */
    @JvmStatic
    fun attach(source: Source, observer: Source.Observer): Source.Observer {
        // The check and the binding apply to the returned copy, so any existing buffer on it makes
        // the call fail.
        val copy = observer.copy()
        check(copy.buffer == null) { "already attached to a buffer" }
        copy.buffer = source
        copy.attached = true
        return copy
    }
}
