/*
 * Hands back the given throwable unchanged from a suspending call.
 */
package o

internal class ErrorPassthrough {

    suspend fun call(e: Throwable): Throwable = e
}
