/*
 * Holds one Registry, built once with StatsCompletionAction.instance as its configure argument.
 */
package o

object SharedInstanceHolder {
    val sharedInstance: Registry =
        registry(
            configure = StatsCompletionAction
                .instance
        )
}
