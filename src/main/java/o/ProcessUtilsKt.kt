/*
 * Checks whether the running process is the one a ProcessSource names. It compares the current
 * process name with the source's name, or with the application's default process name when the
 * source gives none. On API 28 and above the current name comes from ProcessNames. Below that it
 * is read through reflection from ActivityThread, then looked up by pid among ActivityManager's
 * running processes.
 */
package o

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

private val TAG = Diagnostics.tag("ProcessUtils")

public fun Context.isSameProcess(processSource: ProcessSource): Boolean {
  val selfProcessName = getProcessName()
  return if (!processSource.getProcessName().isNullOrEmpty()) {
    selfProcessName == processSource.getProcessName()
  } else {
    selfProcessName == applicationInfo.processName
  }
}

/**
 * Get current process name
 * @return current process name
 */
private fun Context.getProcessName(): String? {
  if (Build.VERSION.SDK_INT >= 28) {
    return ProcessNames.getCurrentProcessName()
  }

  // Try to get processName from ActivityThread.
  try {
    val clazz = Class.forName(
      "android.app.ActivityThread",
      false,
      ClassLoaderOwner::class.java.classLoader
    )
    val currentProcessNameMethod = clazz.getDeclaredMethod("currentProcessName")
    currentProcessNameMethod.isAccessible = true
    // A null result makes `!!` throw, and the catch below turns that into a warning followed by
    // the ActivityManager lookup.
    val processName = currentProcessNameMethod.invoke(null)!!
    if (processName is String) {
      return processName
    }
  } catch (throwable: Throwable) {
    Diagnostics.logger().w(TAG, "Unable to check ActivityThread for processName", throwable)
  }
  // Try to get processName from ActivityManager.
  val pid = Process.myPid()
  val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  // Yields null when the list is unavailable or no entry has this pid, and a null name then
  // matches only a null comparison value in isSameProcess.
  return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
