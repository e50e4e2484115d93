/*
 * Calls the holder's onVisibleChanged only when the received flag is true.
 */
package o

class UpdateOnChangeLambda(private val outer: BirthdayStateHolder) {
    suspend operator fun invoke(changed: Boolean) {
        if (changed) outer.onVisibleChanged()
    }
}
