/*
 * Static companion functions forward setup, start, reset, description and default-mode queries to
 * calls on TaskApiCall.Builder.IPackageStatsObserver_3, and version to
 * RegistrationMethods.Builder. Each instance instead owns one TaskApiCall.Builder, and log and
 * flush pass straight through to it.
 */
package o

import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlin.jvm.JvmStatic

/**
 * Private, so create is the only way to get an instance, and it passes null for both applicationId
 * and credentialSource.
 */
class ApiExceptionLogger private constructor(
  context: Context,
  applicationId: String?,
  credentialSource: CredentialSource?,
) {
  companion object {
    private val LOG_TAG = ApiExceptionLogger::class.java.canonicalName

    @JvmStatic
    @Throws(Throwable::class)
    fun setup(app: Application, applicationId: String?) {
      TaskApiCall.Builder.IPackageStatsObserver_3.IPackageStatsObserver(app, applicationId)
    }

    @JvmStatic
    fun start(context: Context, applicationId: String?) {
      TaskApiCall.Builder.IPackageStatsObserver_3.`IPackageStatsObserver$Stub`(context, applicationId)
    }

    @JvmStatic
    fun create(context: Context): ApiExceptionLogger {
      return ApiExceptionLogger(context, null, null)
    }

    @JvmStatic
    fun defaultMode(): CollectionMode {
      return TaskApiCall.Builder.IPackageStatsObserver_3.b006300630063c0063c()
    }

    @JvmStatic
    fun version(): String {
      return RegistrationMethods.Builder.b006300630063c0063c()
    }

    @JvmStatic
    fun reset() {
      TaskApiCall.Builder.IPackageStatsObserver_3.bccc00630063c()
    }

    @JvmStatic
    fun describe(context: Context): String {
      return TaskApiCall.Builder.IPackageStatsObserver_3.onGetStatsCompleted(context)
    }
  }

  /**
   * Built once per instance from the constructor arguments and reused by every log and flush call.
   */
  private val builder = TaskApiCall.Builder(context, applicationId, credentialSource)

  fun log(name: String?, params: Bundle?) {
    builder.b006300630063c0063c(name, params)
  }

  fun flush() {
    builder.`IPackageStatsObserver$Stub$dppppp`()
  }

  /**
   * Type of the value that defaultMode returns.
   */
  enum class CollectionMode {
    AUTO,
    EXPLICIT_ONLY
  }
}
