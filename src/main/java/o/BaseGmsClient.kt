/*
 * Besides crash handling, holds a signature-hash helper, an enable flag and a holder for a dump
 * adapter. start must run first, because report returns early until it has. start also sends
 * stored reports when consent is given. report maps each stack frame's class to a feature and
 * saves the distinct feature names as one report. sendCrashReports turns each stored crash report
 * into a request and runs them as one batch, and each reply deletes its file only on success.
 */
package o

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.io.PrintWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Records crashes whose stack traces point into known features and sends the stored reports.
 */
object BaseGmsClient {
    object BaseOnConnectionFailedListener {

        @JvmStatic
        fun getSignatureHash(context: Context): String {
            // Hashes each package signature with SHA1, Base64-encodes it and joins the results
            // with colons. It returns an empty string if the package or the algorithm is missing.
            return try {
                val packageManager = context.packageManager
                val packageName = context.packageName

                val packageInfo = packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES)
                val signatures = packageInfo?.signatures
                val builder = StringBuilder()

                val instance = MessageDigest.getInstance("SHA1")
                signatures?.forEach {
                    instance.update(it.toByteArray())
                    // digest() resets the MessageDigest, so each signature is hashed on its own.
                    // Base64.DEFAULT ends each part with a newline.
                    builder.append(Base64.encodeToString(instance.digest(), Base64.DEFAULT))
                    builder.append(":")
                }
                // Drops the trailing colon, and with no signatures the result stays empty.
                if (builder.isNotEmpty()) {
                    builder.setLength(builder.length - 1)
                }

                builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            } catch (e: NoSuchAlgorithmException) {
                ""
            }
        }
    }

    object BaseConnectionCallbacks {
        private val className = BaseConnectionCallbacks::class.java.canonicalName
        private var enabled = false

        @JvmStatic
        fun enable() {
            enabled = true
        }
    }

    interface LegacyClientCallbackAdapter {
        fun dump(
            prefix: String,
            writer: PrintWriter,
            args: Array<String>
        ): Boolean

        class Holder private constructor() {
            fun getAdapter(): LegacyClientCallbackAdapter? {
                return adapter
            }

            companion object {
                val INSTANCE = Holder()
                private var adapter: LegacyClientCallbackAdapter? = null
            }
        }
        companion object {

            /**
             * Exposes the single Holder instance as a static field for Java callers.
             */
            @JvmField
            val HOLDER = Holder.INSTANCE
        }
    }

    /**
     * Set only by start, and until then report ignores every throwable.
     */
    private var initialized = false

    @JvmStatic
    fun start() {
        initialized = true
        if (ReportingConsent.isReportingEnabled()) {
            sendCrashReports()
        }
    }

    @JvmStatic
    fun report(t: Throwable?) {
        if (!initialized) {
            return
        }
        // isSupported always returns false here, so this branch runs for every non-null throwable.
        if (!isSupported() && t != null) {
            // The set keeps each feature once, but onFeatureCrashed runs per frame. For example,
            // three frames from one feature give three calls and one saved name.
            val views = hashSetOf<String>()

            t.stackTrace.forEach {
                val name = it.className
                val feature = FeatureManager.getFeature(name)

                if (feature !== FeatureManager.Feature.Unknown) {
                    FeatureManager.onFeatureCrashed(feature)
                    views.add(feature.toString())
                }
            }

            // Features are marked as crashed even without consent, and only the saving of the
            // report depends on it.
            if (ReportingConsent.isReportingEnabled()) {
                if (views.isNotEmpty()) {
                    val jsonArray = JSONArray(views)

                    CrashReport.Stub
                        .build(jsonArray)
                        .save()
                }
            }
        }
    }

    @JvmStatic
    fun isSupported() = false

    fun sendCrashReports() {
        if (WebImage.isBlocked()) {
            return
        }

        // mapNotNull drops files that are not crash reports and those whose JSON could not be
        // built.
        val listOfRequests = ReportStorage.listReportFiles().mapNotNull { file ->
            val crashShieldHandler = CrashReport.Stub.load(file)
            if (crashShieldHandler.isCrashReport()) {
                // send crash report
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("crash_shield", crashShieldHandler.toString())
                    // The endpoint is the base path followed by "/instruments".
                    val endpoint = String.format("%s/instruments", ReportingConsent.getBasePath())
                    Request.create(
                        null,
                        endpoint,
                        jsonObject
                    ) { response ->
                        sendIfSuccessful(crashShieldHandler, response)
                    }
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
        }

        if (listOfRequests.isEmpty()) {
            return
        }
        // All requests are executed together as one batch.
        ListenerHolder.ListenerKey(listOfRequests).execute()
    }

    private fun sendIfSuccessful(crashShieldHandler: CrashReport, response: Response) {
        try {
            val errorObject = response.getError()
            // On an error or a missing true "success" flag the file stays, so the next
            // sendCrashReports loads it again. getBoolean throws JSONException when the key is
            // absent, which is caught.
            if (errorObject == null) {
                val graphObject = response.getJsonObject()
                if (graphObject?.getBoolean("success") == true) {
                    crashShieldHandler.delete()
                }
            }
        } catch (e: JSONException) {
        }
    }
}
