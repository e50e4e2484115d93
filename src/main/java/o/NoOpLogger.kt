package o

/** Logger implementation that discards every message. **/
class NoOpLogger : Logger(LogLevel.NONE) {
    /**
     * The empty body drops messages at every level.
     */
    override fun log(attribute: LogLevel, message: String) {}
}
