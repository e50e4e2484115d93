/*
 * Lists the three lifetime kinds that can be given to a service.
 */
package o

internal enum class ServiceLifetime {
    Singleton,
    Factory,
    Scoped
}
