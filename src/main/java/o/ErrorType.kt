package o

/** The kinds of failure an ErrorTracker reports. */
enum class ErrorType { UNKNOWN_PRODUCT }
