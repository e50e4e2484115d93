/*
 * Returns its constructor flag for any session, ignoring the session itself.
 */
package o

import kotlin.jvm.functions.Function1

internal class ExpiryCheck(private val expired: Boolean) :
    Function1<SessionStore.Session, Boolean> {
    override fun invoke(session: SessionStore.Session) = expired
}
