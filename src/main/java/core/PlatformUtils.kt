/*
 * Gathers small platform helpers: stack-trace text, random UUID strings, the global Koin context,
 * a synchronized lazy mode, a lock wrapper and a concurrent map factory.
 */
package core

import java.util.UUID
import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

object PlatformUtils {

    fun stackTraceString(exception: Exception): String {
        return buildString {
            append(exception)
            append("\n\t")
            // Keeps frames only up to the first one whose class name contains sun.reflect,
            // dropping that frame and all after it; frames are joined with newline and tab to
            // match the prefix.
            append(exception.stackTrace
                .takeWhile { !it.className.contains("sun.reflect") }
                .joinToString("\n\t")
            )
        }
    }

    fun KClass<*>.javaClassName(): String = this.java.name

    fun randomId(): String = UUID.randomUUID().toString()

    fun lazyMode(): LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED

    fun globalContext(): KoinContext = GlobalContext

    inline fun <R> synchronizedCall(lock: Any, function: () -> R): R = synchronized(lock, function)

    inline fun <K, V> concurrentMap(): MutableMap<K, V> = ConcurrentHashMap()
}
