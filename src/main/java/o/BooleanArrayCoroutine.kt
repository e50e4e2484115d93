package o

/**
 * Packs two flags into an array.
 */
internal class BooleanArrayCoroutine {

    suspend operator fun invoke(
        mapNotNull: Boolean,
        mapNotNull1: Boolean
    ): Array<Boolean> {
        // Index 0 holds the first argument and index 1 the second.
        return arrayOf(mapNotNull, mapNotNull1)
    }
}
