/*
 * Acts as a Component that forwards throwables to App Center Crashes as handled errors. It returns
 * the container built by its superclass. Both methods step the companion counters.
 */
package o

import com.microsoft.appcenter.crashes.Crashes

class CrashReporter : Component {
    fun reportError(throwable: Throwable) {
        val i2 = counterB + 69
        counterA = i2 % 128
        val x = i2 % 2
        // trackError records a handled-error report, not a crash, so the app keeps running after
        // the call.
        Crashes.trackError(throwable)
        val i3 = counterB + 85
        counterA = i3 % 128
    }

    override fun getContainer(): Container {
        val i = counterB + 117
        counterA = i % 128
        if (i % 2 == 0) {
            val builder: Container = super.getContainer()
            (null as Any).hashCode()
            return builder
        }

        return super.getContainer()
    }

    companion object {
        // Rolling counters that select between code paths.
        private var counterB: Int = 0

        private var counterA: Int = 1
    }
}
