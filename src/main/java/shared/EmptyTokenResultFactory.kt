/*
 * A factory whose create ignores every argument and always returns TokenResult.Empty.
 */
package shared

class EmptyTokenResultFactory : TokenResultFactory {

    override fun create(
        exception: ANRException,
        list: List<ByteArray>,
        bytes: ByteArray?
    ): TokenResult = TokenResult.Empty
}
