/*
 * Builds the URL of a server-hosted dialog from an action key and parameters, then opens it in a
 * custom tab over an activity. The URI is fixed in the constructor, subclasses may replace it
 * through setUri, and launchDialog reads it. Both instance methods do nothing when CrashGuard
 * reports this object as disabled. They pass any throwable to CrashGuard instead of letting it
 * escape.
 */
package app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle

open class DialogTab(key: String, payload: Bundle?) {

    private var dialogUri: Uri

    init {
        // A null payload becomes an empty Bundle, so the URL builder always gets a parameter set.
        val dollarSigns = payload ?: Bundle()
        val knownKeys = DialogAction.values().map { it.rawValue }
        // Known actions are served from the dialog root, all others through the prefixed path.
        dialogUri = if (knownKeys.contains(key)) {
            UriUtils.buildUrl(ServerHosts.dialogRoot(), "/dialog/$key", dollarSigns)
        } else {
            buildUri(key, dollarSigns)
        }
    }

    protected fun setUri(uri: Uri) {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            dialogUri = uri
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
        }
    }

    fun launchDialog(activity: Activity, packageName: String?): Boolean {
        if (CrashGuard.isDisabled(this)) {
            return false
        }
        try {
            val builder = TabIntent.Builder(TabSessionProvider.background()).build()
            val bindingDelegate = builder.bindingDelegate
            bindingDelegate.setPackage(packageName)
            // The inner catch keeps a missing tab handler as a plain false result. Other failures
            // reach the outer catch and are reported before also returning false.
            return try {
                builder.launch(activity, dialogUri)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
            return false
        }
    }

    companion object {

        @JvmStatic
        fun buildUri(key: String, payload: Bundle?): Uri {
            var urlBuilder = ServerHosts.baseHost()
            var path = "${ServerPaths.pathPrefix()}/dialog/$key"
            return UriUtils.buildUrl(urlBuilder, path, payload)
        }
    }
}
