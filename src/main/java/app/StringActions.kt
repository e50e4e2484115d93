/*
 * Calls action only for non-null, non-empty strings.
 */
package app

internal fun String?.invokeIfNotEmpty(action: (String) -> Unit) {
    if (!isNullOrEmpty()) action(this)
}
