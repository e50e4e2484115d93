/*
 * Builds instances from a wrapped InstanceDefinition for a PlatformTarget. It logs each attempt at
 * debug level, and when the factory throws, it logs at error level and rethrows as an
 * InstanceCreationException.
 */
package app

import org.koin.core.error.InstanceCreationException

public abstract class StatsReportWrapper<T>(appData: InstanceDefinition<T>) {

    val appData: InstanceDefinition<T>

    public companion object DEFAULT_MARKER

    abstract fun createInstance(
        callbackEvent: PlatformTarget,
    ): T

    init {
        this.appData = appData
    }

    open fun create(callbackEvent: PlatformTarget): T {
        val logger = callbackEvent.logger()
        val debugMessage = "| (+) '".plus(appData) + "'"
        if (logger.isAt(LogLevel.DEBUG)) {
            logger.log(LogLevel.DEBUG, debugMessage)
        }

        try {
            // The factory gets the target's qualifier and its scope, falling back to the root
            // scope when scope() returns null.
            return appData.factory()
            .invoke(callbackEvent.getQualifier(), callbackEvent.scope() ?: ScopeProvider.rootScope())
        }
        catch (ee: Exception)
        {
            val formatedError = ErrorFormatter.describe(ee)
            val errorLogger = callbackEvent.logger()
            val errorMessage = "* Instance creation error : could not create instance for '"
                .plus(appData).plus("': ").plus(formatedError)
            if (errorLogger.isAt(LogLevel.ERROR)) {
                errorLogger.log(LogLevel.ERROR, errorMessage)
            }
            // Keeps the original exception as the cause, but the message leaves out the formatted
            // details that were logged.
            throw InstanceCreationException("Could not create instance for '"
                .plus(appData).plus("'"), ee)
        }
    }

    /**
     * Only the definitions are compared, so wrappers of different subclasses over equal
     * definitions count as equal, matching hashCode.
     */
    public override operator fun equals(other: Any?): Boolean {
        val app: StatsReportWrapper<*>? = other as? StatsReportWrapper<*>
        if (app != null) {
            return (appData == app.appData)
        }
        else {
            return false
        }
    }

    override fun hashCode(): Int {
        return (appData.hashCode())
    }

}
