/*
 * Maps each subtype of `Counter$1` to a wrapper built around that same value, and returns it typed
 * as FirebaseRemoteConfigServerException; each branch passes the input through unchanged.
 */
package o

class AppStartTrace {
    fun wrapCounter(counterValue: `Counter$1`<*>): FirebaseRemoteConfigServerException<out `Counter$1`<*>, *, *> {
        // The when has no else branch, so it compiles only while its branches cover every subtype
        // of `Counter$1`. Adding a subtype means adding a branch here.
        return when (counterValue) {
            is `Counter$1`.dppppp -> {
                CounterWrapper(counterValue)
            }
            is `Counter$1`.onTransact<*> -> {
                FirebaseRemoteConfigFetchThrottledException(counterValue)
            }
            is `Counter$1`.bc00630063c0063c -> {
                FirebaseInitProvider(counterValue)
            }
            is `Counter$1`.b006300630063c0063c -> {
                `PerfSession$1`(counterValue)
            }
            is `Counter$1`.bccc00630063c -> {
                FirebaseRemoteConfigClientException(counterValue)
            }
            is `Counter$1`.b00630063c0063c0063 -> {
                FirebaseRemoteConfigException(counterValue)
            }
            is `Counter$1`.IPackageStatsObserver -> {
                PackageDataObserver(counterValue)
            }
            is `Counter$1`.Stub -> {
                StatsPackageListener(counterValue)
            }
            is `Counter$1`.onGetStatsCompleted -> {
                `Timer$1`(counterValue)
            }
            is `Counter$1`.asInterface -> {
                StatsCollector(counterValue)
            }
            is `Counter$1`.asBinder -> {
                StatLoggerWrapper(counterValue)
            }
        }
    }
}
