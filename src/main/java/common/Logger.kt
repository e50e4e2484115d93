/*
 * Sends log calls to the LogHandlers held in a shared list. Each level helper goes through log,
 * which asks every handler whether the level and tag are loggable. If at least one handler
 * accepts, the message is dispatched to every handler. The lambda overloads call message() while
 * their arguments are built, before that check runs.
 */
package common

internal object Logger {

    /**
     * When this list is empty, isLoggable returns false and nothing is dispatched.
     */
    private val reasons = HandlerList<LogHandler>()

    /**
     * Stops at the first handler that accepts the level and tag.
     */
    fun isLoggable(
        level: LogLevel,
        tag: String?,
    ) = reasons.any { logger ->
        logger.isLoggable(
            level = level,
            tag = tag,
        )
    }

    /**
     * Every handler receives the message, including any handler whose own isLoggable returned
     * false.
     */
    fun dispatch(
        level: LogLevel,
        tag: String?,
        error: Throwable?,
        message: String?,
    ) = reasons.forEach { reason ->
        reason.dispatch(
            level = level,
            tag = tag,
            error = error,
            message = message,
        )
    }

    fun verbose(
        message: String,
        error: Throwable? = null,
        tag: String? = null,
    ) = log(
        level = LogLevel.VERBOSE,
        tag = tag,
        error = error,
        message = message,
    )

    fun verbose(
        error: Throwable? = null,
        tag: String? = null,
        message: () -> String,
    ) = log(
        level = LogLevel.VERBOSE,
        tag = tag,
        error = error,
        message = message(),
    )

    fun debug(
        message: String,
        error: Throwable? = null,
        tag: String? = null,
    ) = log(
        level = LogLevel.DEBUG,
        tag = tag,
        error = error,
        message = message,
    )

    fun error(
        message: String,
        error: Throwable? = null,
        tag: String? = null,
    ) = log(
        level = LogLevel.ERROR,
        tag = tag,
        error = error,
        message = message,
    )

    fun error(
        error: Throwable? = null,
        tag: String? = null,
        message: () -> String,
    ) = log(
        level = LogLevel.ERROR,
        tag = tag,
        error = error,
        message = message(),
    )

    fun log(
        level: LogLevel,
        tag: String?,
        error: Throwable?,
        message: String,
    ) {
        // A single accepting handler is enough to dispatch to all handlers.
        if (isLoggable(level, tag)) {
            dispatch(
                level = level,
                tag = tag,
                error = error,
                message = message,
            )
        }
    }
}
