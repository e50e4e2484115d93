/*
 * Immutable holder of a logger, a target scope and optional extras, which default to null.
 */
package o

class PlatformTarget(
    val mRemoteContainer: Logger,

    val os: TargetScope,

    val extra: TargetExtras? = null
)
