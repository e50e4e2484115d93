package o

/**
 * Told when the app comes to the foreground (start) and goes to the background (stop).
 */
interface LifecycleTask {
    fun start()

    fun stop()
}
