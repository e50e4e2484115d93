package o

import org.koin.core.context.GlobalContext

/**
 * Looks a service up by its class in the dependency container.
 */
object ServiceRegistry {
    fun resolve(type: Class<*>): Any = GlobalContext.get().get(type.kotlin)
}
