package common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Why a translations update failed. */
class TranslationsUpdateError(val message: String)

/** Told how a translations update ended. */
interface TranslationsCallback {
    fun onTranslationsUpdated(oldVersion: Long, newVersion: Long)

    fun onUpdateNotNeeded()

    fun onUpdateFailed(error: TranslationsUpdateError)
}

/**
 * Over-the-air translations of the app's texts. The translations service is not reachable from
 * this host, so no translations are loaded (version 0) and every update fails; the app's own texts
 * are shown.
 */
object TranslationsSdk {
    private val callbacks = mutableListOf<TranslationsCallback>()
    private var project: String? = null

    fun init(context: Context, sdkToken: String?, projectId: String?) {
        project = projectId
    }

    fun setTestMode(testMode: Boolean) = Unit

    fun setLocale(language: String, country: String) = Unit

    fun translationsVersion(): Long = 0L

    fun addCallback(callback: TranslationsCallback) {
        callbacks += callback
    }

    /** Asks for new translations; the answer arrives later on the main thread. */
    fun updateTranslations() {
        val error = TranslationsUpdateError("translations service of project $project not reachable")
        Handler(Looper.getMainLooper()).post { callbacks.toList().forEach { it.onUpdateFailed(error) } }
    }
}
