/*
 * Declares four log categories and nests a presenter that shows an error by attaching an
 * ErrorAttachment built from its message and result.
 */
package app

enum class LogCategory {
    DEBUG,
    ERROR,
    CONFIGURATION,
    INTERCEPTOR_SETUP;

    object ErrorPresenter {
        @JvmStatic
        fun showError(error: ErrorInfo, errorDisplay: ErrorDisplay = ErrorDisplayFactory.defaultDisplay()) {
            // A display that is not an ErrorDisplayHost throws ClassCastException here.
            val activity = errorDisplay as ErrorDisplayHost
            activity.attach(
                ErrorAttachment(
                    activity,
                    error.message,
                    error.result
                )
            )
        }
    }
}
