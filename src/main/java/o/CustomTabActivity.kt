/*
 * Describes a keyed registry that can look up, fetch asynchronously through a callback, read,
 * store and remove entries, and register modules.
 */
package o

interface CustomTabActivity : BaseRegistry {
    val bindingDelegate: BindingDelegate
    fun getEntry(key: String): RegistryEntry?
    fun fetch(key: String, callback: Function1<MutableMap<String, Any>, Unit>)
    fun remove(key: String)
    fun read(key: String): Map<String, Any>
    fun store(key: String, value: ObjectHandler)
    fun register(module: RegistryModule)
}
