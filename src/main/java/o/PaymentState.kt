/*
 * Models a payment flow as a sealed set of states: a loading singleton and two states that each
 * carry an optional RequiredActionDTO. The two carrying states compare by that field's equals,
 * hash by its hashCode with null giving 0, and print as Name(requiredAction=...). Each state keeps
 * private counters, shared by all instances of its class, that its members advance modulo 128.
 * Their parity picks between branches, so the path a call takes depends on every earlier call in
 * that class.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO

sealed class PaymentState {

    /**
     * Holds the required action reported after a card is added; the constructor value is stored in
     * a private field that the getter, equals, hashCode and toString all read.
     */
    class CreditCardAdded(requiredAction: RequiredActionDTO?) : PaymentState() {
        private val requiredActionField: RequiredActionDTO? = requiredAction

        val requiredAction: RequiredActionDTO?
            get() {
                // Starting from the initial counters, branchSeed 0 gives i = 65, which is odd,
                // then i3 = 65 + 123 = 188, stored as 60 and even, so the first read returns the
                // field directly.
                val i = branchSeed + 65
                branchCounter = i % 128
                val requiredActionDTO = requiredActionField
                if (i % 2 == 0) {
                    val array: Array<Any>? = null
                    array!!.size
                }
                val i3 = branchCounter + 123
                branchSeed = i3 % 128
                if (i3 % 2 == 0) {
                    return requiredActionDTO
                }
                val obj: Any? = null
                obj!!.hashCode()
                return requiredActionDTO
            }

        override fun equals(other: Any?): Boolean {
            val i = branchCounter + 81
            branchSeed = i % 128
            if (i % 2 != 0) {
                val array: Array<Any>? = null
                array!!.size
                if (this === other) {
                    return true
                }
            } else if (this === other) {
                return true
            }
            if (other !is CreditCardAdded) {
                val i4 = branchSeed + 79
                branchCounter = i4 % 128
                return false
            }
            // Two CreditCardAdded instances whose fields are equal, both null included, are
            // reported equal.
            if (requiredActionField == other.requiredActionField) {
                return true
            }
            val i8 = branchSeed + 119
            branchCounter = i8 % 128
            return i8 % 2 == 0
        }

        override fun hashCode(): Int {
            // On a fresh class, i = 101 sets branchCounter to 101 and i3 = 128 wraps branchSeed
            // back to 0, an even value, so the field's hash is returned.
            val i = branchSeed + 101
            branchCounter = i % 128
            val requiredActionDTO = requiredActionField
            // A null required action hashes to 0, consistent with equals treating two null fields
            // as equal.
            val hashCode = requiredActionDTO?.hashCode() ?: 0
            val i3 = branchCounter + 27
            branchSeed = i3 % 128
            if (i3 % 2 == 0) {
                return hashCode
            }
            val obj: Any? = null
            obj!!.hashCode()
            return hashCode
        }

        override fun toString(): String {
            val text = StringBuilder("CreditCardAdded(requiredAction=").append(requiredActionField).append(')').toString()
            val i = branchSeed + 1
            branchCounter = i % 128
            if (i % 2 != 0) {
                return text
            }
            val i2 = 79 / 0
            return text
        }

        /**
         * These live in the companion, so every CreditCardAdded instance reads and writes the same
         * pair, and nothing here synchronizes them across threads.
         */
        companion object {
            // Counters whose parity steers the branches in the members above.
            private var branchCounter = 1
            private var branchSeed = 0
        }
    }

    /**
     * Singleton state with no payload; its counters are separate from those of the other states.
     */
    object Loading : PaymentState() {
        // Counters whose parity steers the check in the initializer below.
        private var branchCounter = 1
        private var branchSeed = 0

        init {
            // With branchCounter starting at 1, i = 8 is even, so initialization leaves branchSeed
            // at 8 and skips the guarded branch.
            val i = branchCounter + 7
            branchSeed = i % 128
            if (i % 2 != 0) {
                val i2 = 38 / 0
            }
        }
    }

    class WebUrlReceived(requiredAction: RequiredActionDTO?) : PaymentState() {
        private val requiredActionField: RequiredActionDTO? = requiredAction

        val requiredAction: RequiredActionDTO?
            get() {
                // The first counter update is overwritten at once by the second; with branchSeed
                // 0, i3 = 65 is odd, so the field is returned.
                val i = branchSeed + 81
                branchCounter = i % 128
                val requiredActionDTO = requiredActionField
                val i3 = branchSeed + 65
                branchCounter = i3 % 128
                if (i3 % 2 == 0) {
                    val array: Array<Any>? = null
                    array!!.size
                }
                return requiredActionDTO
            }

        override fun equals(other: Any?): Boolean {
            val i = branchSeed + 71
            branchCounter = i % 128
            if (i % 2 == 0) {
                val i2 = 8 / 0
            }
            if (this === other) {
                val i3 = branchCounter + 29
                branchSeed = i3 % 128
                if (i3 % 2 == 0) {
                    return true
                }
                val array: Array<Any>? = null
                array!!.size
                return true
            }
            if (other !is WebUrlReceived) {
                return false
            }
            if (requiredActionField == other.requiredActionField) {
                return true
            }
            val i5 = branchSeed + 77
            branchCounter = i5 % 128
            return i5 % 2 == 0
        }

        override fun hashCode(): Int {
            // Initial counter 1 gives i = 88 for branchSeed; only the null path advances
            // branchCounter, to 165 % 128 = 37, before 0 is returned.
            val i = branchCounter + 87
            branchSeed = i % 128
            var hash = 0
            val requiredActionDTO = requiredActionField
            if (requiredActionDTO != null) {
                hash = requiredActionDTO.hashCode()
            } else {
                val i4 = branchSeed + 77
                branchCounter = i4 % 128
            }
            return hash
        }

        override fun toString(): String {
            // String concatenation prints a null field as the text null, matching the
            // StringBuilder output in CreditCardAdded.
            val text = "WebUrlReceived(requiredAction=" + requiredActionField + ")"
            val i = branchSeed + 1
            branchCounter = i % 128
            return text
        }

        companion object {
            // Counters whose parity steers the branches in the members above.
            private var branchCounter = 1
            private var branchSeed = 0
        }
    }
}
