package app

/**
 * Lists six log severity levels, ordered from VERBOSE through ASSERT.
 */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT
}
