/*
 * Returns the value of a freshly created MapType on each call.
 */
package o

internal object MapTypeProvider : (OsContext, ExecutionParams) -> String {
    override fun invoke(os: OsContext, e: ExecutionParams): String = MapType().value()
}
