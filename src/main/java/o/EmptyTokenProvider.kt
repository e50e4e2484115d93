/*
 * Returns a new AccessTokenWrapper on each token read; attach and detach do nothing.
 */
package o

import android.content.Context

class EmptyTokenProvider : TokenProvider {
    override fun onAttach(context: Context) {}

    override val token: AccessTokenWrapper
        get() = AccessTokenWrapper()

    override fun onDetach(context: Context) {}
}
