/*
 * A singleton zero-argument callback that returns Unit and has no effect.
 */
package o

internal object DoNothingUnitAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
