/*
 * Defines an exception that carries an alert as raw text, as a StringResource, or both, with
 * value-style equality so instances built from the same text and resource compare equal and hash
 * alike. The text is also passed to Exception, so message returns the same value as messageText.
 */
package com.jaldara.emea.base_kmm.utils.errors

import com.jaldara.emea.base_kmm.data.vo.StringResource

/**
 * Both arguments may be null, and an instance with neither still equals any other such instance,
 * since equals looks only at these two fields.
 */
class AlertException(@JvmField val messageText: String? = null, val messageId: StringResource? = null) :
    Exception(messageText) {
        
            private companion object {
                private var packageStatsCounter:Int = 0
        private var stateCounter:Int = 1
            }
            
    /**
     * Checks identity first, then type, then messageText and messageId with Kotlin's null-safe ==,
     * so the stack trace and cause play no part.
     */
    override fun equals(other: Any?): Boolean {
        val i0:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 37
        com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i0 % 128
        if (this === other) {
            val i:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 115
            com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i % 128
            return true
        }
        if (other !is AlertException) {
            return false
        }
        if (this.messageText != other.messageText){
            val i:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter + 21
            com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter = i % 128
            return false
        }
        if (this.messageId != other.messageId) return false
        val i1:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 37
            com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i1 % 128

        return true
    }

    override fun hashCode(): Int {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 117
        com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i % 128
        if (messageText == null) {
            val i2:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 81
            com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i2 % 128
        }
        // Kotlin's hashCode on a null value yields 0, so with both fields null the result is 31 *
        // 0 + 0 = 0.
        var result:Int = messageText.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.AlertException.packageStatsCounter + 37
        com.jaldara.emea.base_kmm.utils.errors.AlertException.stateCounter = i % 128
        return "AlertException(messageText=$messageText, messageId=$messageId)"
    }

}
