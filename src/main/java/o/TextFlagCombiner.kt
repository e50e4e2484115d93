/*
 * Pairs a string with a flag, returning both unchanged.
 */
package o

import kotlin.Pair

internal class TextFlagCombiner {

    suspend fun combine(ps: String, flag: Boolean): Pair<String, Boolean> {
        return ps to flag
    }
}
