/*
 * A singleton identity mapping for throwables, declared with function-type syntax rather than
 * Function1.
 */
package o

internal object ThrowableIdentityFunction2 : (Throwable) -> Throwable {
    override fun invoke(e: Throwable): Throwable {
        return e
    }
}
