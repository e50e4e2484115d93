/*
 * Helpers for building SQL text, including a writer of positional "?" placeholders.
 */
package sdk

@JvmField
val EMPTY_STRING_ARRAY: Array<String> = arrayOf()

fun newStringBuilder(): StringBuilder = StringBuilder()

// Appends count comma-separated "?" placeholders.
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for (i in 0 until count) {
        builder.append(
            "?",
        )
        // Commas go only between marks: count 3 gives "?,?,?", and zero appends nothing.
        if (i < count - 1) {
            builder.append(
                ",",
            )
        }
    }
}
