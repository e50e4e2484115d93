package o

import android.util.Log

class SdkLogger(private val behavior: LogBehavior, tag: String) {
    var loggingLevel: Int = Log.DEBUG
    /**
     * Already carries the "FacebookSDK." prefix, so logAtLevel will not add it a second time.
     */
    private val fullTag = "FacebookSDK." + LogTags.tagFor(tag, "tag")
    private var buffer: StringBuilder = StringBuilder()

    // Log the accumulated message buffer and start a new one
    fun flush() {
        val bufferStr = buffer.toString()
        emit(bufferStr)
        // A new builder is started even when the buffer was empty; flush always emits, possibly an
        // empty message.
        buffer = StringBuilder()
    }

    // Emit a log using the stored behavior, level and tag
    fun emit(message: String) {
        logAtLevel(behavior, loggingLevel, fullTag, message)
    }

    // Append a string to the message buffer
    fun append(message: String) {
        // When the behavior is disabled nothing accumulates, so a later flush emits only what was
        // appended while enabled.
        if (isLoggable()) {
            buffer.append(message)
        }
    }

    // Append the formatted message to the message buffer. The arguments follow the same style
    // conventions as java.util.Formatter.
    fun appendFormatted(format: String, vararg args: Any) {
        if (isLoggable()) {
            // Formatting happens only when loggable; a format/argument mismatch throws only then.
            val msg = String.format(format, *args)
            buffer.append(msg)
        }
    }

    // Prepend key and value with a suitable indent and suffix with a linefeed.
    fun appendPair(key: String, value: Any) {
        appendFormatted("  %s:\t%s\n", key, value)
    }

    // Returns true if logging is enabled for this logger's behavior.
    private fun isLoggable(): Boolean {
        return LogGate.isEnabled(behavior)
    }

    companion object {
        private val replacements: HashMap<String, String> = HashMap()

        // Register a string that is replaced by another in every logged message.
        @JvmStatic
        @Synchronized
        fun putReplacement(key: String, value: String) {
            replacements[key] = value
        }

        // Unless access tokens may be logged, remember the token to be scrubbed from later logs.
        @JvmStatic
        @Synchronized
        fun redactAccessToken(accessToken: String) {
            // Checked once, at registration: a token registered while INCLUDE_ACCESS_TOKENS is
            // enabled stays unscrubbed after it is disabled.
            if (!LogGate.isEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)) {
                putReplacement(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }

        // Emit a log at DEBUG level, using type and tag as the tag for the log.
        @JvmStatic
        fun logDebug(behavior: LogBehavior, tag: String, message: String) {
            logAtLevel(behavior, Log.DEBUG, tag, message)
        }

        // Format the supplied args based on the format string, then emit the result as a log at DEBUG
        // level.
        @JvmStatic
        fun logFormatted(behavior: LogBehavior, tag: String, format: String, vararg args: Any) {
            if (LogGate.isEnabled(behavior)) {
                val message = String.format(format, *args)
                logAtLevel(behavior, Log.DEBUG, tag, message)
            }
        }

        // Emit a log at the requested level.
        @JvmStatic
        fun logAtLevel(
            behavior: LogBehavior,
            level: Int,
            tag: String,
            message: String
        ) {
            if (LogGate.isEnabled(behavior)) {
                val replacedMessage = replaceTokens(message)
                val fullTag = if (tag.startsWith("FacebookSDK."))
                    tag else "FacebookSDK.$tag"
                Log.println(level, fullTag, replacedMessage)
                if (behavior == LogBehavior.DEVELOPER_ERRORS) {
                    // Prints the current call stack so the code that caused a developer error can
                    // be located.
                    Exception().printStackTrace()
                }
            }
        }

        /**
         * Shares the companion lock with putReplacement, so the map cannot change while it is
         * iterated.
         */
        @Synchronized
        private fun replaceTokens(input: String): String {
            var replacedTokens = input
            // HashMap order is unspecified; overlapping keys can give different output depending
            // on which replacement runs first.
            for ((key, value) in replacements) {
                replacedTokens = replacedTokens.replace(key, value)
            }
            return replacedTokens
        }
    }
}
