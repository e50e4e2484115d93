/*
 * Holds two nullable labels, an item label and a spinner label, and exposes them through read
 * methods plus value-based equals, hashCode and toString. Most methods also rewrite the companion
 * fields counter and seed, which every instance shares. Each write reduces a sum modulo 128, so
 * after any write the value lies in 0..127. Because these fields are shared, the side path a call
 * takes depends on the calls made before it on any instance.
 */
package o

class SpinnerDefaultModel(private val spinnerItemLabel: String?, private val spinnerLabel: String?) {

    fun readSpinnerItemLabel(): String? {
        counter = (seed + 85) % 128
        val label = spinnerItemLabel
        val next = seed + 9
        counter = next % 128
        if (next % 2 != 0) {
            return label
        }
        // never reached: seed always stays even
        val trap = 68 / 0
        return label
    }

    fun readSpinnerLabel(): String? {
        counter = (seed + 111) % 128
        val label = spinnerLabel
        counter = (seed + 115) % 128
        return label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpinnerDefaultModel) {
            seed = (counter + 71) % 128
            return false
        }
        // Labels are compared with !=, so two null item labels count as equal.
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

    override fun hashCode(): Int {
        seed = (counter + 125) % 128
        val itemLabel = spinnerItemLabel
        var labelHash = 0
        var itemLabelHash = 1
        // A null item label contributes 0 only when counter + 27 is even, otherwise 1; e.g.
        // counter 1 gives 28, so 0.
        if (itemLabel == null) {
            val next = counter + 27
            seed = next % 128
            if (next % 2 == 0) {
                itemLabelHash = 0
            }
        } else {
            itemLabelHash = itemLabel.hashCode()
            seed = (counter + 19) % 128
        }
        // The result is itemHash * 31 + labelHash, and a null spinner label adds 0; e.g. hashes 2
        // and 5 give 67.
        val itemPart = itemLabelHash * 31
        val label = spinnerLabel
        if (label != null) {
            labelHash = label.hashCode()
        }
        return itemPart + labelHash
    }

    override fun toString(): String {
        val text = "SpinnerDefaultModel(spinnerItemLabel=" + spinnerItemLabel + ", spinnerLabel=" + spinnerLabel + ')'
        counter = (seed + 47) % 128
        return text
    }

    companion object {
        private var counter = 1
        private var seed = 0
    }
}
