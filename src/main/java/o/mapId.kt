/*
 * Returns a parseEventThread for each version string by calling
 * parseEventExecution.bindingDelegate, with one method per version, while stepping two private
 * counters that every method reads and rewrites. Each write sets one counter to the other counter
 * plus an odd constant, modulo 128, so the new value has the opposite parity of the counter it was
 * read from. Starting from sequenceIndex 1 and pendingIndex 14 after init, this keeps
 * sequenceIndex odd and pendingIndex even across calls in any order. Every exception-raising
 * branch is guarded by a test that holds only for the opposite parities, so none of them is
 * reached.
 */
package o

// Two rolling counters; the parity of each step decides which branch runs, and some branches throw on purpose.
object mapId {
    /**
     * Starts odd and is only ever set to pendingIndex plus an odd constant modulo 128, so it stays
     * odd and within 0..127.
     */
    private var sequenceIndex = 1
    /**
     * Only ever set to sequenceIndex plus an odd constant modulo 128, so it stays even and within
     * 0..127; values never exceed 127 + 123 before reduction.
     */
    private var pendingIndex = 0

    /**
     * Runs once, after both property initializers: 1 + 13 = 14, so pendingIndex becomes 14 and,
     * being even, skips the throw. An exception here would leave the object uninitialized on the
     * JVM.
     */
    init {
        val nextPending = sequenceIndex + 13
        pendingIndex = nextPending % 128
        if (nextPending % 2 != 0) {
            (null as Array<Any?>?)!!.size
        }
    }

    /**
     * Reads only sequenceIndex. With 1, pendingIndex goes to 86, then 112; 112 is even, so the
     * method returns. Only an even sequenceIndex reaches the throw.
     */
    fun threadFor1_2(): parseEventThread {
        val nextPending = sequenceIndex + 85
        pendingIndex = nextPending % 128
        // The delegate runs before the parity test, so any throw would follow this call and the
        // counter write above it.
        val thread = parseEventExecution.bindingDelegate("1.2")
        val nextSequence = sequenceIndex + 111
        pendingIndex = nextSequence % 128
        if (nextSequence % 2 != 0) {
            (null as Any?)!!.hashCode()
        }
        return thread
    }

    /**
     * Both tests reduce to the parity of pendingIndex at entry. With 14: 69 is odd, so the plain
     * branch runs and sequenceIndex is 69; then 146 gives pendingIndex 18, even, and no throw.
     */
    fun getThreadFor1_5(): parseEventThread {
        var nextSequence = pendingIndex + 55
        val thread: parseEventThread
        sequenceIndex = nextSequence % 128
        if ((nextSequence % 2 == 0).not()) {
            thread = parseEventExecution.bindingDelegate("1.5")
        } else {
            thread = parseEventExecution.bindingDelegate("1.5")
            (null as Any?)!!.hashCode()
        }
        nextSequence = sequenceIndex + 77
        pendingIndex = nextSequence % 128
        if (nextSequence % 2 != 0) {
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * An odd sequenceIndex gives an even pendingIndex, and adding 71 makes the sum odd, so the
     * early return is taken.
     */
    fun threadFor1_8(): parseEventThread {
        var nextSequence = sequenceIndex + 59
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.8")
        nextSequence = pendingIndex + 71
        sequenceIndex = nextSequence % 128
        if (nextSequence % 2 != 0) {
            return thread
        } else {
            41 / 0
        }
        return thread
    }

    /**
     * Both branches request "1.9". The throw needs pendingIndex + 87 to be even, meaning an odd
     * pendingIndex. Only sequenceIndex is written.
     */
    fun threadFor1_9(): parseEventThread {
        var nextSequence = pendingIndex + 87
        val thread: parseEventThread
        sequenceIndex = nextSequence % 128
        if ((nextSequence % 2 == 0)) {
            thread = parseEventExecution.bindingDelegate("1.9")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("1.9")
        }
        return thread
    }

    /**
     * With sequenceIndex 1: pendingIndex 78, then 193, so sequenceIndex is 65; 193 is odd, so the
     * division is skipped.
     */
    fun threadFor1_10(): parseEventThread {
        var nextSequence = sequenceIndex + 77
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.10")
        nextSequence = pendingIndex + 115
        sequenceIndex = nextSequence % 128
        if (nextSequence % 2 == 0) {
            32 / 0
        }
        return thread
    }

    /**
     * pendingIndex even makes pendingIndex + 63 odd, which selects the plain branch; pendingIndex
     * is left unchanged.
     */
    fun threadFor1_11(): parseEventThread {
        var nextSequence = pendingIndex + 63
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("1.11")
        } else {
            thread = parseEventExecution.bindingDelegate("1.11")
            80/0
        }
        return thread
    }

    /**
     * An even pendingIndex selects the plain branch. pendingIndex then ends at (pendingIndex + 86)
     * % 128 by way of sequenceIndex, so it stays even.
     */
    fun threadFor1_12(): parseEventThread {
        var nextSequence = pendingIndex + 35
        val thread: parseEventThread
        sequenceIndex = nextSequence % 128
        if (nextSequence % 2 == 0) {
            thread = parseEventExecution.bindingDelegate("1.12")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("1.12")
        }
        nextSequence = sequenceIndex + 51
        pendingIndex = nextSequence % 128
        return thread
    }

    /**
     * The second pendingIndex write overwrites the first. The 51/23 selector throws only if
     * sequenceIndex + 79 is odd, which needs an even sequenceIndex.
     */
    fun threadFor1_13(): parseEventThread {
        var nextSequence = sequenceIndex + 67
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.13")
        nextSequence = sequenceIndex + 79
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 51 else 23) != 23) {
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * For an odd sequenceIndex the sum with 67 is even, so the else branch runs; sequenceIndex is
     * then set from pendingIndex + 99.
     */
    fun threadFor1_14(): parseEventThread {
        var nextSequence = sequenceIndex + 67
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("1.14")
            97/0
        } else {
            thread = parseEventExecution.bindingDelegate("1.14")
        }
        nextSequence = pendingIndex + 99
        sequenceIndex = nextSequence % 128
        return thread
    }

    /**
     * Never throws. The net effect is pendingIndex = (sequenceIndex + 33) % 128, for example 34
     * when sequenceIndex is 1.
     */
    fun threadFor1_18(): parseEventThread {
        var nextSequence = sequenceIndex + 81
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.18")
        pendingIndex = (sequenceIndex + 33) % 128
        nextSequence %= 2
        return thread
    }

    /**
     * With pendingIndex 14: sequenceIndex 129 % 128 = 1, then 46; an even sum makes the selector
     * give 1, so the method returns early.
     */
    fun threadFor1_20(): parseEventThread {
        var nextSequence = pendingIndex + 115
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.20")
        nextSequence = sequenceIndex + 45
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 0 else 1) != 0) {
            return thread
        } else {
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * No branch. Only pendingIndex changes, ending at (sequenceIndex + 61) % 128.
     */
    fun threadFor1_21(): parseEventThread {
        pendingIndex = (sequenceIndex + 23) % 128
        val thread = parseEventExecution.bindingDelegate("1.21")
        pendingIndex = (sequenceIndex + 61) % 128
        return thread
    }

    /**
     * pendingIndex is not written here, so both sums share one input. The division needs
     * pendingIndex + 73 even, meaning an odd pendingIndex.
     */
    fun threadFor1_22(): parseEventThread {
        var nextSequence = mapId.pendingIndex + 101
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.22")
        nextSequence = mapId.pendingIndex + 73
        sequenceIndex = nextSequence % 128
        if ((if (nextSequence % 2 == 0) 0 else 1) == 0) {
            99 / 0
        }
        return thread
    }

    /**
     * The selector gives 1 for an even sum, and sequenceIndex + 47 is even when sequenceIndex is
     * odd, so the early return is the normal path.
     */
    fun threadFor1_23(): parseEventThread {
        var nextSequence = sequenceIndex + 11
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("1.23")
        nextSequence = sequenceIndex + 47
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 0 else 1) != 0) {
            return thread
        } else {
            (null as Any?)!!.hashCode()
        }
        return thread
    }

    /**
     * The test reads the freshly written pendingIndex. For sequenceIndex 1 it is 16, the selector
     * gives 9, and the plain branch runs; sequenceIndex then becomes 83.
     */
    fun threadFor1_24(): parseEventThread {
        pendingIndex = (sequenceIndex + 15) % 128
        val thread: parseEventThread
        if ((if (pendingIndex % 2 != 0) 78 else 9) != 9) {
            thread = parseEventExecution.bindingDelegate("1.24")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("1.24")
        }
        sequenceIndex = (pendingIndex + 67) % 128
        return thread
    }

    /**
     * pendingIndex is odd only for an even sequenceIndex, the one case that reaches the division.
     * sequenceIndex is not changed.
     */
    fun threadFor2_1_1(): parseEventThread {
        pendingIndex = (sequenceIndex + 39) % 128
        val thread: parseEventThread
        if (pendingIndex % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("2.1.1")
            65 / 0
        } else {
            thread = parseEventExecution.bindingDelegate("2.1.1")
        }
        return thread
    }

    /**
     * Never throws. The first write is overwritten, leaving pendingIndex at (sequenceIndex + 25) %
     * 128.
     */
    fun threadFor2_1_2(): parseEventThread {
        var nextSequence = sequenceIndex + 47
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.1.2")
        nextSequence = sequenceIndex + 25
        pendingIndex = nextSequence % 128
        return thread
    }

    /**
     * Both tests trace back to pendingIndex at entry. With 14, sequenceIndex becomes 17 and
     * pendingIndex 124, and the final else branch returns.
     */
    fun threadFor2_1_3(): parseEventThread {
        var nextSequence = mapId.pendingIndex + 3
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((nextSequence % 2 == 0).not()) {
            thread = parseEventExecution.bindingDelegate("2.1.3")
        } else {
            thread = parseEventExecution.bindingDelegate("2.1.3")
            (null as Array<Any?>?)!!.size
        }
        nextSequence = sequenceIndex + 107
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 1 else 0) != 0) {
            1 / 0
            return thread
        } else {
            return thread
        }
    }

    /**
     * An even pendingIndex yields 41, which differs from 33 and selects the plain branch; an odd
     * one yields 33 and throws.
     */
    fun threadFor2_1_4(): parseEventThread {
        pendingIndex = (sequenceIndex + 95) % 128
        val thread: parseEventThread
        if ((if (pendingIndex % 2 != 0) 33 else 41) != 33) {
            thread = parseEventExecution.bindingDelegate("2.1.4")
        } else {
            thread = parseEventExecution.bindingDelegate("2.1.4")
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * An odd sequenceIndex makes the sum with 79 even, so the else branch runs; sequenceIndex is
     * left as is.
     */
    fun threadFor2_1_5(): parseEventThread {
        var nextSequence = sequenceIndex + 79
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("2.1.5")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("2.1.5")
        }
        return thread
    }

    /**
     * Never throws. pendingIndex ends at (sequenceIndex + 79) % 128, for example 80 for
     * sequenceIndex 1.
     */
    fun threadFor2_1_6(): parseEventThread {
        var nextSequence = sequenceIndex + 9
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.1.6")
        nextSequence = sequenceIndex + 79
        pendingIndex = nextSequence % 128
        return thread
    }

    /**
     * Never throws. The chained writes move pendingIndex up by 134 modulo 128, which is 6, so 14
     * becomes 20.
     */
    fun threadFor2_1_7(): parseEventThread {
        var nextSequence = pendingIndex + 23
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.1.7")
        pendingIndex = (sequenceIndex + 111) % 128
        nextSequence %= 2
        return thread
    }

    /**
     * Both sums come from the unchanged pendingIndex. The throw needs pendingIndex + 15 even,
     * which means an odd pendingIndex.
     */
    fun threadFor2_2_1(): parseEventThread {
        var nextSequence = pendingIndex + 27
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.2.1")
        nextSequence = pendingIndex + 15
        sequenceIndex = nextSequence % 128
        if (nextSequence % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return thread
    }

    /**
     * An even pendingIndex makes pendingIndex + 99 odd and selects the plain branch. Only
     * sequenceIndex is written.
     */
    fun threadFor2_2_2(): parseEventThread {
        var nextSequence = pendingIndex + 99
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 == 0) {
            thread = parseEventExecution.bindingDelegate("2.2.2")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("2.2.2")
        }
        return thread
    }

    /**
     * An odd sum yields 14, which differs from 18 and selects the plain branch; that sum is odd
     * when pendingIndex is even.
     */
    fun threadFor2_2_3(): parseEventThread {
        var nextSequence = pendingIndex + 5
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 18 else 14) != 18) {
            thread = parseEventExecution.bindingDelegate("2.2.3")
        } else {
            thread = parseEventExecution.bindingDelegate("2.2.3")
            (null as Any?)!!.hashCode()
        }
        nextSequence = sequenceIndex + 107
        pendingIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }
    /**
     * The test reads sequenceIndex after its second write. For pendingIndex 14 that value is 39,
     * which is odd, so the method returns early.
     */
    fun threadFor2_3_1(): parseEventThread {
        sequenceIndex = (pendingIndex + 71) % 128
        val thread = parseEventExecution.bindingDelegate("2.3.1")
        sequenceIndex = (pendingIndex + 25) % 128
        if (sequenceIndex % 2 != 0) {
            return thread
        } else {
            53/0
        }
        return thread
    }

    /**
     * Both tests follow sequenceIndex at entry. When it is odd, the first sum is even, which
     * selects the plain branch, and the second sum is odd, which gives 59 and the return.
     */
    fun threadFor2_3_2(): parseEventThread {
        var nextSequence = sequenceIndex + 61
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 != 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("2.3.2")
        } else {
            thread = parseEventExecution.bindingDelegate("2.3.2")
            (null as Array<Any?>?)!!.size
        }
        nextSequence = pendingIndex + 111
        sequenceIndex = nextSequence % 128
        if ((if (nextSequence % 2 == 0) 16 else 59) == 16) {
            0 / 0
        } else {
            return thread
        }
        return thread
    }

    /**
     * With sequenceIndex 1: pendingIndex 2, then 89, so sequenceIndex is 89; the odd sum makes the
     * selector give 1 and the method returns.
     */
    fun threadFor2_4_1(): parseEventThread {
        var nextSequence = sequenceIndex + 1
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.4.1")
        nextSequence = pendingIndex + 87
        sequenceIndex = nextSequence % 128
        if ((if (nextSequence % 2 == 0) 0 else 1) != 0) {
            return thread
        } else {
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * pendingIndex is never written, so both tests read it. When it is even, adding 29 or 27 gives
     * odd sums, which avoid both throws.
     */
    fun threadFor2_4_2(): parseEventThread {
        var nextSequence = pendingIndex + 29
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("2.4.2")
        } else {
            thread = parseEventExecution.bindingDelegate("2.4.2")
            (null as Any?)!!.hashCode()
        }
        nextSequence = pendingIndex + 27
        sequenceIndex = nextSequence % 128
        if ((if (nextSequence % 2 == 0) 73 else 93) == 73) {
            (null as Array<Any?>?)!!.size
        } else {
            return thread
        }
        return thread
    }

    /**
     * Never throws. pendingIndex ends at (sequenceIndex + 37) % 128.
     */
    fun threadFor2_4_3(): parseEventThread {
        pendingIndex = (sequenceIndex + 25) % 128
        val thread = parseEventExecution.bindingDelegate("2.4.3")
        pendingIndex = (sequenceIndex + 37) % 128
        return thread
    }

    /**
     * The selector gives 48 only for an even sum, which needs an odd pendingIndex. Otherwise
     * pendingIndex is then set from sequenceIndex + 65.
     */
    fun threadFor2_5_1(): parseEventThread {
        var nextSequence = pendingIndex + 115
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 48 else 53) == 48) {
            thread = parseEventExecution.bindingDelegate("2.5.1")
            (null as Any?)!!.hashCode()

        } else {
            thread = parseEventExecution.bindingDelegate("2.5.1")
        }

        pendingIndex = (sequenceIndex + 65) % 128
        nextSequence %= 2
        return thread
    }

    /**
     * The sum with 77 is even only for an odd pendingIndex, which is the throwing case. Afterwards
     * pendingIndex becomes (sequenceIndex + 91) % 128.
     */
    fun threadFor2_6_1(): parseEventThread {
        var nextSequence = pendingIndex + 77
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 1 else 0) == 1) {
            thread = parseEventExecution.bindingDelegate("2.6.1")
            (null as Any?)!!.hashCode()
        } else {
            thread = parseEventExecution.bindingDelegate("2.6.1")
        }
        nextSequence = sequenceIndex + 91
        pendingIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }

    /**
     * number is always 1. With an odd sequenceIndex the first sum is even, giving selector 2 and
     * the plain branch, and the second sum is odd, giving 0 and the return.
     */
    fun threadFor2_6_2(): parseEventThread {
        var nextSequence = sequenceIndex + 83
        pendingIndex = nextSequence % 128
        val number = 1
        val thread: parseEventThread
        if ((if (nextSequence % 2 != 0) 1 else 2) != 1) {
            thread = parseEventExecution.bindingDelegate("2.6.2")
        } else {
            thread = parseEventExecution.bindingDelegate("2.6.2")
            (null as Array<Any?>?)!!.size
        }
        nextSequence = mapId.pendingIndex + 107
        sequenceIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 0 else number) != 0) {
            82/0
        } else {
            return thread
        }
        return thread
    }

    /**
     * The division runs only if pendingIndex + 7 is even, meaning an odd pendingIndex. Only
     * sequenceIndex is written.
     */
    fun threadFor3_6_3(): parseEventThread {
        var nextSequence = pendingIndex + 7
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 92 else 60) != 92) {
            thread = parseEventExecution.bindingDelegate("3.6.3")
        } else {
            thread = parseEventExecution.bindingDelegate("3.6.3")
            30/0
        }
        return thread
    }

    /**
     * sequenceIndex + 65 has the parity of pendingIndex at entry. An even value yields 59, which
     * leads to the early return.
     */
    fun threadFor2_7_1(): parseEventThread {
        var nextSequence = pendingIndex + 77
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.7.1")
        nextSequence = sequenceIndex + 65
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 95 else 59) != 59) {
            (null as Array<Any?>?)!!.size
        } else {
            return thread
        }
        return thread
    }

    /**
     * Never throws. pendingIndex ends at (pendingIndex + 134) % 128, six higher modulo 128.
     */
    fun threadFor2_7_2(): parseEventThread {
        sequenceIndex = (pendingIndex + 49) % 128
        val thread = parseEventExecution.bindingDelegate("2.7.2")
        pendingIndex = (sequenceIndex + 85) % 128
        return thread
    }
    /**
     * The division needs pendingIndex + 83 even, meaning an odd pendingIndex. pendingIndex is then
     * rebuilt from sequenceIndex + 17.
     */
    fun threadFor2_7_3(): parseEventThread {
        var nextSequence = pendingIndex + 83
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 1 else 0)  != 0) {
            thread = parseEventExecution.bindingDelegate("2.7.3")
            9 / 0
        } else {
            thread = parseEventExecution.bindingDelegate("2.7.3")
        }

        pendingIndex = (sequenceIndex + 17) % 128
        nextSequence %= 2
        return thread
    }
    /**
     * The negated test is true for an odd second sum, which carries the parity of pendingIndex at
     * entry; an even pendingIndex returns early.
     */
    fun threadFor2_7_4(): parseEventThread {
        var nextSequence = pendingIndex + 9
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.7.4")
        nextSequence = sequenceIndex + 41
        pendingIndex = nextSequence % 128
        if ((nextSequence % 2 != 1).not()) {
            (null as Any?)!!.hashCode()
        } else {
            return thread
        }
        return thread
    }
    /**
     * sequenceIndex ends at (sequenceIndex + 84) % 128, keeping its parity. For example, 1 becomes
     * 85, which is odd, so the method returns.
     */
    fun threadFor2_7_5(): parseEventThread {
        var nextSequence = sequenceIndex + 15
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.7.5")

        sequenceIndex = (pendingIndex + 69) % 128
        if ((if (sequenceIndex % 2 == 0) 1 else 0) != 0) {
            40 / 0
        } else {
            return thread
        }
        return thread
    }
    /**
     * Never throws. Both writes use the same pendingIndex, leaving sequenceIndex at (pendingIndex
     * + 77) % 128.
     */
    fun threadFor2_8_1(): parseEventThread {
        var nextSequence = pendingIndex + 55
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("2.8.1")
        nextSequence = pendingIndex + 77

        sequenceIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }
    /**
     * An even sum yields 63, which selects the plain else branch; sequenceIndex + 23 is even when
     * sequenceIndex is odd.
     */
    fun threadFor2_9_1(): parseEventThread {
        var nextSequence = sequenceIndex + 23
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 63 else 2) != 63) {
            thread = parseEventExecution.bindingDelegate("2.9.1")
            (null as Any?)!!.hashCode()
        } else {
            thread = parseEventExecution.bindingDelegate("2.9.1")
        }
        return thread
    }
    /**
     * An odd sequenceIndex makes the sum even, so the selector gives 1 and the plain branch runs;
     * sequenceIndex is then rebuilt from pendingIndex + 9.
     */
    fun threadFor3_0(): parseEventThread {
        var nextSequence = sequenceIndex + 61
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 != 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("3.0")
        } else {
            thread = parseEventExecution.bindingDelegate("3.0")
            53/0
        }
        nextSequence = pendingIndex + 9
        sequenceIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }
    /**
     * Both checks follow pendingIndex at entry. With 14, sequenceIndex becomes 67 and pendingIndex
     * 78, so neither throw is reached.
     */
    fun threadFor3_1(): parseEventThread {
        var nextSequence = pendingIndex + 53
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 1 else 0) != 0) {
            thread = parseEventExecution.bindingDelegate("3.1")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("3.1")
        }
        pendingIndex = (sequenceIndex + 11) % 128
        if (pendingIndex % 2 != 0) {
            (null as Array<Any?>?)!!.size
        }
        return thread
    }
    /**
     * Two odd additions restore the entry parity. With 14, sequenceIndex is 7 and pendingIndex
     * 124, which is even, so the selector gives 41 and the method returns.
     */
    fun threadFor3_2(): parseEventThread {
        sequenceIndex = (pendingIndex + 121) % 128
        val thread = parseEventExecution.bindingDelegate("3.2")
        pendingIndex = (sequenceIndex + 117) % 128
        if ((if (pendingIndex % 2 != 0) 26 else 41) != 41) {
            (null as Any?)!!.hashCode()
        } else {
            return thread
        }
        return thread
    }
    /**
     * Only sequenceIndex is written. An odd pendingIndex would make the sum even, select 13 and
     * reach the throw.
     */
    fun threadFor3_3(): parseEventThread {
        var nextSequence = pendingIndex + 33
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 13 else 65) != 65) {
            thread = parseEventExecution.bindingDelegate("3.3")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("3.3")
        }
        return thread
    }
    /**
     * The test uses the unreduced sequenceIndex + 1. With pendingIndex 14, sequenceIndex is 83 and
     * the sum 84 is even, so the method returns.
     */
    fun threadFor3_4(): parseEventThread {
        var nextSequence = 69 + pendingIndex
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("3.4")
        nextSequence = sequenceIndex + 1
        mapId.pendingIndex = nextSequence % 128
        if (nextSequence % 2 == 0) {
            return thread
        } else {
            3/0
        }
        return thread
    }
    /**
     * The second pendingIndex write decides the outcome. sequenceIndex + 55 is even for an odd
     * sequenceIndex, which yields 66 and the early return.
     */
    fun threadFor3_5(): parseEventThread {
        var nextSequence = sequenceIndex + 39
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("3.5")
        nextSequence = sequenceIndex + 55
        pendingIndex = nextSequence % 128
        if ((if (nextSequence % 2 != 0) 73 else 66) != 73) {
            return thread
        } else {
            (null as Any?)!!.hashCode()
        }
        return thread
    }

    /**
     * pendingIndex is unchanged, so sequenceIndex ends at (pendingIndex + 25) % 128. That sum is
     * odd for an even pendingIndex, so the first arm returns.
     */
    fun threadFor3_6(): parseEventThread {
        var nextSequence = mapId.pendingIndex + 101
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("3.6")
        nextSequence = mapId.pendingIndex + 25
        sequenceIndex = nextSequence % 128
        return if (nextSequence % 2 != 0) {
            thread
        } else {
            69/0
            thread
        }
    }

    /**
     * Never throws. The second write leaves sequenceIndex at (pendingIndex + 69) % 128.
     */
    fun threadFor3_7(): parseEventThread {
        var nextSequence = pendingIndex + 67
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("3.7")
        nextSequence = pendingIndex + 69
        sequenceIndex = nextSequence % 128
        return thread
    }

    /**
     * The if expression returns directly when sequenceIndex + 99 is even, which holds for an odd
     * sequenceIndex.
     */
    fun threadFor3_8(): parseEventThread {
        var nextSequence = sequenceIndex + 87
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("3.8")
        nextSequence = sequenceIndex + 99
        pendingIndex = nextSequence % 128
        return if (nextSequence % 2 == 0) {
            thread
        } else {
            16/0
            thread
        }
    }

    /**
     * With pendingIndex 14: sequenceIndex is 29, so the selector gives 0; then 84 is even, so the
     * method returns without dividing.
     */
    fun threadFor3_9(): parseEventThread {
        var nextSequence = mapId.pendingIndex + 15
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 1 else 0) == 1) {
            thread = parseEventExecution.bindingDelegate("3.9")
            (null as Any?)!!.hashCode()
        } else {
            thread = parseEventExecution.bindingDelegate("3.9")
        }
        nextSequence = sequenceIndex + 55
        mapId.pendingIndex = nextSequence % 128
        return if (nextSequence % 2 != 0) {
            39/0
            thread
        } else {
            thread
        }
    }

    /**
     * The throw needs sequenceIndex + 37 odd, meaning an even sequenceIndex. Only pendingIndex is
     * written.
     */
    fun threadFor4_1(): parseEventThread {
        var nextSequence = sequenceIndex + 37
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("4.1")
            (null as Array<Any?>?)!!.size
        } else {
            thread = parseEventExecution.bindingDelegate("4.1")
        }
        return thread
    }

    /**
     * An even pendingIndex gives an odd sum, which selects the plain branch; sequenceIndex is then
     * overwritten with (pendingIndex + 31) % 128.
     */
    fun threadFor4_2(): parseEventThread {
        var nextSequence = pendingIndex + 101
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("4.2")
        } else {
            thread = parseEventExecution.bindingDelegate("4.2")
            49/0
        }
        nextSequence = pendingIndex + 31
        sequenceIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }

    /**
     * With sequenceIndex 1: pendingIndex 50, then 171, so sequenceIndex is 43; 171 is odd, so the
     * method returns early.
     */
    fun threadFor4_5(): parseEventThread {
        var nextSequence = sequenceIndex + 49
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("4.5")
        nextSequence = pendingIndex + 121
        sequenceIndex = nextSequence % 128
        if (nextSequence % 2 != 0) {
            return thread
        } else {
            (null as Any?)!!.hashCode()
        }
        return thread
    }

    /**
     * With sequenceIndex 1: pendingIndex 114 and sequenceIndex 115, which is odd, so the selector
     * gives 0 and the plain arm returns.
     */
    fun threadFor4_6(): parseEventThread {
        pendingIndex = (sequenceIndex + 113) % 128
        val thread = parseEventExecution.bindingDelegate("4.6")
        sequenceIndex = (pendingIndex + 1) % 128
        return if ((if (sequenceIndex % 2 != 0) 0 else 1) != 0) {
            47/0
            thread
        } else {
            thread
        }
    }

    /**
     * The second test uses the remainder left by the modulo step. A remainder of 1 selects 91 and
     * the plain return, and that happens when pendingIndex is even, as it is after an odd
     * sequenceIndex.
     */
    fun threadFor6_1(): parseEventThread {
        var nextSequence = sequenceIndex + 65
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 != 0) 76 else 27) != 76) {
            thread = parseEventExecution.bindingDelegate("6.1")
        } else {
            thread = parseEventExecution.bindingDelegate("6.1")
            (null as Array<Any?>?)!!.size
        }
        nextSequence = pendingIndex + 15
        sequenceIndex = nextSequence % 128
        nextSequence %= 2
        return if ((if (nextSequence == 0) 81 else 91) != 91) {
            (null as Any?)!!.hashCode()
            thread
        } else {
            thread
        }
    }

    /**
     * Both sums use the unchanged pendingIndex. When it is even, adding 77 or 7 gives odd sums,
     * selecting the plain branch and then 2, the return.
     */
    fun threadFor6_2(): parseEventThread {
        var nextSequence = pendingIndex + 77
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("6.2")
        } else {
            thread = parseEventExecution.bindingDelegate("6.2")
            (null as Array<Any?>?)!!.size
        }
        nextSequence = pendingIndex + 7
        sequenceIndex = nextSequence % 128
        return if ((if (nextSequence % 2 == 0) 51 else 2) != 51) {
            thread
        } else {
            (null as Array<Any?>?)!!.size
            thread
        }
    }

    /**
     * Never throws. mapId.pendingIndex reads the value just written, so sequenceIndex moves up by
     * 2 modulo 128; for example, 1 becomes 3.
     */
    fun threadFor6_3(): parseEventThread {
        var nextSequence = sequenceIndex + 63
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("6.3")
        nextSequence = mapId.pendingIndex + 67
        sequenceIndex = nextSequence % 128
        return thread
    }

    /**
     * An even sum yields 1, which selects the plain branch; an odd sequenceIndex produces that
     * even sum.
     */
    fun threadFor6_4(): parseEventThread {
        val nextSequence = sequenceIndex + 81
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 != 0) 0 else 1) != 0) {
            thread = parseEventExecution.bindingDelegate("6.4")
        } else {
            thread = parseEventExecution.bindingDelegate("6.4")
            (null as Array<Any?>?)!!.size
        }
        return thread
    }

    /**
     * The test reads the second pendingIndex value, (sequenceIndex + 3) % 128. That value is even
     * for an odd sequenceIndex, so the else arm returns.
     */
    fun threadFor6_5(): parseEventThread {
        var nextSequence = sequenceIndex + 51
        pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("6.5")
        pendingIndex = (sequenceIndex + 3) % 128
        return if (pendingIndex % 2 != 0) {
            (null as Any?)!!.hashCode()
            thread
        } else {
            thread
        }
    }

    /**
     * The throw requires an even sequenceIndex. pendingIndex ends at (sequenceIndex + 21) % 128.
     */
    fun threadFor6_6(): parseEventThread {
        var nextSequence = sequenceIndex + 85
        pendingIndex = nextSequence % 128
        val thread: parseEventThread
        if (nextSequence % 2 != 0) {
            thread = parseEventExecution.bindingDelegate("6.6")
            (null as Any?)!!.hashCode()
        } else {
            thread = parseEventExecution.bindingDelegate("6.6")
        }
        nextSequence = sequenceIndex + 21
        pendingIndex = nextSequence % 128
        nextSequence %= 2
        return thread
    }

    /**
     * Never throws. sequenceIndex ends at (pendingIndex + 41) % 128.
     */
    fun threadFor6_7(): parseEventThread {
        var nextSequence = pendingIndex + 73
        sequenceIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("6.7")
        nextSequence = pendingIndex + 41
        sequenceIndex = nextSequence % 128
        return thread
    }

    /**
     * Never throws. Since 13 + 115 = 128, sequenceIndex ends where it started, while pendingIndex
     * holds (sequenceIndex + 13) % 128.
     */
    fun threadFor7_1(): parseEventThread {
        var nextSequence = sequenceIndex + 13
        mapId.pendingIndex = nextSequence % 128
        val thread = parseEventExecution.bindingDelegate("7.1")
        nextSequence = mapId.pendingIndex + 115
        sequenceIndex = nextSequence % 128
        return thread
    }

    /**
     * The division needs an even sum, meaning an odd pendingIndex. With 14 the sum is 137, which
     * selects 59, and sequenceIndex becomes 9.
     */
    fun threadFor7_2(): parseEventThread {
        var nextSequence = pendingIndex + 123
        sequenceIndex = nextSequence % 128
        val thread: parseEventThread
        if ((if (nextSequence % 2 == 0) 96 else 59) != 96) {
            thread = parseEventExecution.bindingDelegate("7.2")
        } else {
            thread = parseEventExecution.bindingDelegate("7.2")
            95/0
        }
        return thread
    }
}
