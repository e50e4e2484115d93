/*
 * Binary-retained annotation whose only content is a Direction enum: ascending or descending.
 */
package app

import kotlin.annotation.AnnotationRetention

@Target()
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class SortOrder {
    enum class Direction {
        ASC,
        DESC
    }
}
