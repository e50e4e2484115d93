package o

import android.util.Log

internal object Logger {

  fun log(type: LogType, message: String) {
    // Writes only when debug is set, always under one fixed tag.
    if (debug) {
      Log.i("LokaliseLogs", "${type.name}   |   $message")
    }
  }

  // Accepts a log message and discards it.
  fun logNoop(type: LogType, message: String) {
  }

}
