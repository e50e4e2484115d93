package o

/**
 * Holds the listener told about Message Center message actions.
 */
class ActionsRegistry private constructor() {
    private val registry = Registry()

    fun registry(): Registry = registry

    class Registry {
        var listener: MessageActionListener? = null
    }

    companion object {
        private val instance = ActionsRegistry()

        fun instance(): ActionsRegistry = instance
    }
}
