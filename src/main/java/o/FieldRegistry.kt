package o

/**
 * The rules of a form, each with its message. Validating runs every rule in order; each input gets
 * the message of its first failing rule (or none), and the failing rules are returned.
 */
class FieldRegistry {
    private class Entry(val rule: ValidationRule, val messageRes: Int, val arg: String?)

    private val entries = mutableListOf<Entry>()

    fun addRule(rule: ValidationRule, messageRes: Int) {
        entries.add(Entry(rule, messageRes, null))
    }

    /** A rule whose message is formatted with [arg] (for example the card brand's name for the security code). */
    fun addRule(rule: ValidationRule, arg: String, messageRes: Int) {
        entries.add(Entry(rule, messageRes, arg))
    }

    /** Takes [rule] out, so it can be added again with another message. */
    fun setRule(rule: ValidationRule) {
        entries.removeAll { it.rule === rule }
    }

    fun collect(): List<ValidationRule> {
        val failed = mutableListOf<ValidationRule>()
        val shown = mutableSetOf<InputField>()
        val errors = mutableMapOf<InputField, String?>()
        entries.forEach { entry ->
            val input = entry.rule.input() ?: return@forEach
            if (!errors.containsKey(input)) errors[input] = null
            if (!entry.rule.isValid()) {
                failed.add(entry.rule)
                if (shown.add(input)) errors[input] = message(input, entry)
            }
        }
        errors.forEach { (input, message) -> input.showError(message) }
        return failed
    }

    fun validate(): List<ValidationRule> = collect()

    private fun message(input: InputField, entry: Entry): String? {
        val context = (input as? FieldController)?.context ?: return null
        return if (entry.arg == null) context.getString(entry.messageRes) else context.getString(entry.messageRes, entry.arg)
    }
}
