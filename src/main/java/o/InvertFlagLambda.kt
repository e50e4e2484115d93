/*
 * Negates a flag behind a suspending operator; true yields false.
 */
package o

internal class InvertFlagLambda {
    suspend operator fun invoke(flag: Boolean): Boolean {
        return !flag
    }
}
