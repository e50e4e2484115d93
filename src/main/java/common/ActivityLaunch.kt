package common

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Starts the activity that handles action; fails when none does. */
fun Activity.launchActivity(action: String, configure: (Intent) -> Unit): Result<Unit> =
    runCatching { startActivity(Intent(action).also(configure)) }

/** Opens uri in the app that shows it (a browser for web pages). */
fun Activity.openUri(uri: Uri) {
    launchActivity(Intent.ACTION_VIEW) { it.data = uri }
}
