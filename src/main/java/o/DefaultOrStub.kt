/*
 * Two singleton cases; sealed, so a when covers both without else.
 */
package o

sealed class DefaultOrStub {

    object Default : DefaultOrStub() {
    }

    object Stub : DefaultOrStub()

}
