/*
 * Forwards log calls to Android's Log, and calls the message provider only on branches that
 * actually write a message.
 */
package o

import android.util.Log

class AndroidLogSink : LogSink {
    override fun log(tag: String, level: Int, error: Throwable?, messageProvider: () -> String) {
        // With an error attached, only the six standard priorities are written; any other level
        // drops the message without calling the provider.
        if (error != null) {
            when (level) {
                Log.VERBOSE -> Log.v(tag, messageProvider(), error)
                Log.DEBUG -> Log.d(tag, messageProvider(), error)
                Log.INFO -> Log.i(tag, messageProvider(), error)
                Log.WARN -> Log.w(tag, messageProvider(), error)
                Log.ERROR -> Log.e(tag, messageProvider(), error)
                Log.ASSERT -> Log.wtf(tag, messageProvider(), error)
                else -> {
                    // Ignored
                }
            }
        } else {
            when (level) {
                // ASSERT goes through wtf instead of println; every other level, including
                // nonstandard ones, is passed straight to println as its priority.
                Log.ASSERT -> Log.wtf(tag, messageProvider())
                else -> Log.println(level, tag, messageProvider())
            }
        }
    }
}
