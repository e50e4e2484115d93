/*
 * Collects card details through a mutable Builder and turns them into an immutable Card when
 * build() is called. The Builder strips whitespace from the number and parses the expiry text into
 * an ExpiryDate as each value is set. ExpiryDate accepts "MM/YY" or "MMYY" and stores the month
 * and a four-digit year. Any field that is never set stays null in the built Card.
 */
package common

/**
 * Information required for payment.
 */
class Card private constructor(val number: String?, val expiry: ExpiryDate?, val code: String?) {

    /**
     * Provides a simple way to create an immutable instance of [Card].
     */
    class Builder(
        private var number: String? = null,
        private var expiry: ExpiryDate? = null,
        private var code: String? = null) {

        /**
         * Removes every run of whitespace, so "4111 1111" is stored as "41111111".
         */
        fun number(number: String) = apply { this.number = number.replace("""\s+""".toRegex(), "") }
        /**
         * The text is parsed here, so a malformed expiry throws at this call rather than at
         * build().
         */
        fun expiry(expiry: String) = apply { this.expiry = ExpiryDate(expiry) }
        fun code(code: String) = apply { this.code = code }
        fun build() = Card(number, expiry, code)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Builder) {
                return false
            }

            // Builders are equal only when all three fields match.
            return !(number != other.number || expiry != other.expiry || code != other.code)
        }

        override fun hashCode(): Int {
            // Folds the fields together with factor 31, counting a null field as 0, which keeps it
            // consistent with equals.
            var result = number?.hashCode() ?: 0
            result = 31 * result + (expiry?.hashCode() ?: 0)
            return 31 * result + (code?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "asInterface(b006300630063c0063c=$number, asInterface=$expiry, IPackageStatsObserver\$Stub=$code)"
        }
    }

    class ExpiryDate(expiryString: String) {
        private val length = 4
        private val separator = "/"
        val month: Int
        val year: Int

        init {
            val trimmed = expiryString.trim()
            val expiryDate = trimmed.replace(separator, "")

            // The check runs after the separator is removed, so "12/25" is tested as "1225", which
            // has length 4 and is numeric.
            if (expiryDate.length != length || !expiryDate.isNumeric()) {
                throw IllegalArgumentException("expecting expiry date in format MM/YY or MMYY but found " + expiryString)
            }

            // card expiry date in format MM/YY
            if (trimmed.contains(separator)) {
                val split = trimmed.split(separator)
                month = split[0].toInt()
                // The two-digit year is moved into the 2000s, so "12/25" gives month 12 and year
                // 2025.
                year = split[1].toInt() + 2000

            } else {

                // card expiry date in format MMYY
                month = trimmed.dropLast(2).toInt() // first 2 chars
                // "0726" gives month 7 and year 2026.
                year = trimmed.substring(2).toInt() + 2000 // last 2 chars

            }
        }

        /**
         * Returns false whenever toInt throws, which includes numbers too large for an Int.
         */
        private fun String.isNumeric(): Boolean = try {
            this.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }

    }
}
