package o

import org.koin.core.logger.Level

abstract class Reporter {

  // Every level is reported unless a subclass narrows it down
  open fun isLoggable(level: Level, tag: String?): Boolean {
    return true
  }

  protected abstract fun doLog(level: Level, tag: String?, t: Throwable?, message: String?)

  /**
   * isLoggable is not consulted here; callers must filter levels themselves.
   */
  fun report(level: Level, tag: String?, t: Throwable?, message: String?) {
    // Subclasses do the actual output in `doLog`
    doLog(level, tag, t, message)
  }
}
