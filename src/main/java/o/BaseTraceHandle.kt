/*
 * Sealed base for trace handles, holding their optional tag registrar.
 */
package o

internal sealed class BaseTraceHandle(
    override val registrar: TagRegistrar?,
) : TraceHandle
