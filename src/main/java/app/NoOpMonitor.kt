/*
 * Implements Monitor with members that record nothing: every start, stop, action and error call
 * returns without effect, and getAttributes returns an empty map. Because no call keeps state,
 * callers may call them in any order, leave starts without matching stops, and pass any
 * attributes.
 */
package app

public class NoOpMonitor : Monitor {
    /**
     * Returns an empty map whatever attributes earlier calls passed, since none of them are
     * stored.
     */
    override fun getAttributes(): Map<String, Any?> = emptyMap()

    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun addErrorWithStacktrace(message: String, source: ErrorSource, stacktrace: String?, attributes: Map<String, Any?>) {
        // noop
    }

    override fun addAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun stopResourceWithError(key: String, statusCode: Int?, message: String, source: ErrorSource, throwable: Throwable, attributes: Map<String, Any?>) {
        // noop
    }

    override fun stopResource(key: String, statusCode: Int?, size: Long?, kind: ResourceKind, attributes: Map<String, Any?>) {
        // noop
    }

    override fun addError(message: String, source: ErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {
        // noop
    }

    override fun startAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun stopView(key: Any, attributes: Map<String, Any?>) {
        // noop
    }

    override fun startResource(key: String, url: String, method: String, attributes: Map<String, Any?>) {
        // noop
    }

    override fun stopAction(type: ActionType, name: String, attributes: Map<String, Any?>) {
        // noop
    }
}
