/*
 * Implements ThreadPoolProvider so that nothing happens: every lookup returns null, an empty
 * collection, an empty string or false, and every action method returns without effect. The
 * delegate, creator and fragment getters build new objects on each access. Its executor accepts
 * work but never runs it, and reports itself as already shut down and terminated.
 */
package core

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object NoOpThreadPoolProvider: ThreadPoolProvider {

    override val label = "no-op"

    /**
     * Computed once, when the object is initialised: the same millisecond reading, converted to
     * nanoseconds, fills the first two arguments, and the last two are zero.
     */
    override val sample: InvalidPayloadFormatException = with(System.currentTimeMillis()) {
        InvalidPayloadFormatException(
            TimeUnit.MILLISECONDS.toNanos(this),
            TimeUnit.MILLISECONDS.toNanos(this),
            0L,
            0L
        )
    }

    /**
     * Custom getter, so each access builds a new DefaultBindingDelegate wrapping this object;
     * layoutResId and loginFragment below also build a new object each time.
     */
    override val bindingDelegate: BindingDelegate
        get() = DefaultBindingDelegate(this)

    override val layoutResId: TokenParcelCreator
        get() = TokenParcelCreator(
            TokenParcelCreator.NetworkType.NETWORK_OTHER
        )

    override val loginFragment: LoginFragment
        get() = DefaultLoginFragment(emptyMap())

    override fun getToken(name: String): AuthenticationTokenCreator? {
        return null
    }

    override fun getStats(): List<AuthenticationTokenCreator> {
        return emptyList()
    }

    override val description: String
        get() = ""

    override fun attach(name: String, activity: ObjectHandler) {
    }

    override fun post(first: String?, second: String?, third: String?, data: Map<String, Any>) {
    }

    /**
     * The callback is never stored or invoked, so subscribers receive nothing.
     */
    override fun subscribe(key: String, callback: (Map<String, Any>) -> Unit) {
    }

    override fun getAttributes(name: String): Map<String, Any> {
        return emptyMap()
    }

    override fun describe(text: String) {
    }

    override fun register(sender: Sender) {
    }

    override val isEnabled: Boolean
        get() = false

    override fun getAnrException(): ANRException? {
        return null
    }

    override fun applyHeader(header: Attachable) {
    }

    override fun writeBytes(bytes: ByteArray) {
    }

    /**
     * Returns a new executor on each call, and none of them runs submitted work.
     */
    override fun getExecutor(): ExecutorService {
        return NoOpExecutorService()
    }

    class NoOpExecutorService : ExecutorService {
        override fun shutdownNow(): MutableList<Runnable> {
            return ArrayList()
        }

        override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>?): MutableList<Future<T>> {
            return ArrayList()
        }

        override fun <T : Any?> invokeAll(
            tasks: MutableCollection<out Callable<T>>?,
            timeout: Long,
            unit: TimeUnit?
        ): MutableList<Future<T>> {
            return ArrayList()
        }

        /**
         * Returns true at once without waiting, because nothing is ever running.
         */
        override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean {
            return true
        }

        /**
         * The command is dropped without being run.
         */
        override fun execute(command: Runnable?) {
        }

        override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>?): T {
            // Runs none of the tasks and yields null, unchecked-cast to T.
            return null as T
        }

        override fun <T : Any?> invokeAny(
            tasks: MutableCollection<out Callable<T>>?,
            timeout: Long,
            unit: TimeUnit?
        ): T {
            return null as T
        }

        override fun isShutdown(): Boolean {
            return true
        }

        override fun isTerminated(): Boolean {
            return true
        }

        override fun shutdown() {
        }

        /**
         * Returns null instead of a Future, so callers must null-check before calling get or
         * cancel.
         */
        override fun submit(task: Runnable?): Future<*>? {
            return null
        }

        override fun <T : Any?> submit(task: Runnable?, result: T): Future<T>? {
            return null
        }

        override fun <T : Any?> submit(task: Callable<T>?): Future<T>? {
            return null
        }
    }

}
