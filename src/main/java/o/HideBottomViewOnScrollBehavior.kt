package o

/**
 * Equality, hashing and text all use both nullable labels.
 */
class SpinnerDefaultModel(private val spinnerItemLabel: String?, private val spinnerLabel: String?) {

    fun readSpinnerItemLabel(): String? {
        counter = (seed + 85) % 128
        val str = spinnerItemLabel
        val next = seed + 9
        counter = next % 128
        if (next % 2 != 0) {
            return str
        }
        // never reached: seed always stays even
        val trap = 68 / 0
        return str
    }

    fun readSpinnerLabel(): String? {
        counter = (seed + 111) % 128
        val str = spinnerLabel
        counter = (seed + 115) % 128
        return str
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpinnerDefaultModel) {
            seed = (counter + 71) % 128
            return false
        }
        // Two null labels count as equal, like two equal strings.
        if (spinnerItemLabel != other.spinnerItemLabel) {
            return false
        }
        if (spinnerLabel == other.spinnerLabel) {
            val next = seed + 111
            counter = next % 128
            if (next % 2 != 0) {
                return true
            }
            // never reached: seed always stays even
            val length = (null as Array<Any>?)!!.size
            return true
        }
        return false
    }

    /**
     * Combines as 31 * item-label hash + label hash. A null spinnerLabel adds 0.
     */
    override fun hashCode(): Int {
        seed = (counter + 125) % 128
        val str = spinnerItemLabel
        var i = 0
        var iterator = 1
        if (str == null) {
            val next = counter + 27
            seed = next % 128
            if (next % 2 == 0) {
                iterator = 0
            }
        } else {
            iterator = str.hashCode()
            seed = (counter + 19) % 128
        }
        val i2 = iterator * 31
        val str2 = spinnerLabel
        if (str2 != null) {
            i = str2.hashCode()
        }
        return i2 + i
    }

    override fun toString(): String {
        // Gives e.g. SpinnerDefaultModel(spinnerItemLabel=a, spinnerLabel=null).
        val str = "SpinnerDefaultModel(spinnerItemLabel=" + spinnerItemLabel + ", spinnerLabel=" + spinnerLabel + ')'
        counter = (seed + 47) % 128
        return str
    }

    /**
     * These live in the companion, so every instance reads and writes the same pair.
     */
    companion object {
        private var counter = 1
        private var seed = 0
    }
}
