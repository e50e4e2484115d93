/*
 * A functional interface that builds a TokenResult from an exception and byte data.
 */
package shared

fun interface TokenResultFactory {
    fun create(exception: ANRException, list: List<ByteArray>, bytes: ByteArray?): TokenResult
}
