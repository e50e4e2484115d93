/*
 * An identity mapper for throwables: each error is returned unchanged, unwrapped.
 */
package o

internal object ErrorPassThrough : (Throwable) -> Throwable {
    override fun invoke(cause: Throwable): Throwable {
        return cause
    }
}
