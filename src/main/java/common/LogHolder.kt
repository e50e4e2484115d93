package common

import android.util.Log

/** The logger the config classes write their failures to. */
object LogHolder {
    @JvmField
    val logger = ErrorLog()

    class ErrorLog {
        fun error(message: String) {
            Log.e("ApiConfig", message)
        }
    }
}
