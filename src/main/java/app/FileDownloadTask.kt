/*
 * Downloads a URL into a file on a background AsyncTask and tells the listener only when the copy
 * is judged complete. doInBackground calls downloadFile, whose Boolean reaches onPostExecute and
 * then onResult. Every step first checks CrashGuard and sends any throwable to it, returning null
 * rather than failing.
 */
package app

import android.os.AsyncTask
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

@Suppress("DEPRECATION")
class FileDownloadTask(private val address: String, private val file: File, private val listener: DownloadListener) : AsyncTask<Any?, Any?, Any?>() {
    interface DownloadListener {
        fun onDownloaded(file: File)
    }

    fun downloadFile(vararg params: String): Boolean? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            try {
                val url = URL(address)
                val urlConnection = ConnectionWrapper.wrap(url.openConnection()) as URLConnection
                val contentLength: Int = urlConnection.contentLength
                // Both streams are closed by use even if the copy throws, and the number of bytes
                // copied becomes the value tested below.
                val copied = DataInputStream(ConnectionWrapper.openStream(url)).use { inputStream ->
                    DataOutputStream(FileOutputStream(file)).use { outStream ->
                        inputStream.copyTo(outStream).also { outStream.flush() }
                    }
                }
                // The download succeeds when the server gave no length (-1) or at least that many
                // bytes arrived; for example, a length of 1000 with 800 bytes copied gives false.
                contentLength < 0 || copied >= contentLength
            } catch (e: Exception) {
                // Network and file errors become false rather than going to CrashGuard, so the
                // listener is simply not called.
                false
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
            null
        }
    }
    override fun doInBackground(vararg o: Any?): Any? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            // Only String arguments are forwarded, and downloadFile reads the address given at
            // construction, not these arguments.
            downloadFile(*o.filterIsInstance<String>().toTypedArray())
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
            null
        }
    }

    protected fun onResult(success: Boolean) {
        if (CrashGuard.isCrashing(this)) return
        try {
            if (!success) return
            listener.onDownloaded(file)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

    override fun onPostExecute(result: Any?) {
        if (CrashGuard.isCrashing(this)) return
        try {
            // A null result from a crash path fails this cast, and that exception goes to
            // CrashGuard, so the listener is not called.
            onResult(result as Boolean)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }

}
