/*
 * A singleton Throwable mapper that hands back the same instance it receives.
 */
package o

internal object ThrowableIdentityFunction : Function1<Throwable, Throwable> {
    override fun invoke(e: Throwable): Throwable = e
}
