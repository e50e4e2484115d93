/*
 * Builds the error text for an oversized write lazily, reading the current max item size from the
 * writer's config only when invoked.
 */
package o

import java.util.Locale

internal class SizeErrorMessage(
    private val size: Int,
    private val outer: SizeWriter<*>,
) :
    Function0<String> {

    override fun invoke(): String {
        return String.format(
            Locale.US,
            "Can't write data with size %d (max item size is %d)",
            size,
            outer.config.maxItemSize()
        )
    }
}
