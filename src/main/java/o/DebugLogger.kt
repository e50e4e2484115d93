package o

/** The debug log as the o/ classes name it. */
typealias DebugLogger = app.AppLogger
