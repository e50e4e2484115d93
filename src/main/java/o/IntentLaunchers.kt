/*
 * Helpers that start activities and report the outcome as a kotlin.Result instead of throwing. The
 * view helpers build an ACTION_VIEW intent for a URI, optionally pinned to a package and given
 * flags. The configured helpers build an intent for any action and let the caller's lambda set it
 * up. Fragment variants resolve their host activity, then delegate to the Activity variants, which
 * delegate to the Context launchers.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

internal fun startViewIntent(
    context: Activity,
    uri: Uri,
    androidPackage: String? = null,
    flags: Int = 0
): kotlin.Result<Unit> {
    return launchViewIntent(context, uri, androidPackage, flags)
}

internal fun startViewIntentFromFragment(
    fragment: Fragment,
    uri: Uri,
    androidPackage: String? = null,
    flags: Int = 0
): kotlin.Result<Unit> {
    // A fragment with no host activity yields a failure holding a NullPointerException, and
    // nothing is started.
    val context = fragment.activity ?: return kotlin.Result.failure(NullPointerException())
    return startViewIntent(context, uri, androidPackage, flags)
}

internal fun launchViewIntent(
    context: Context,
    uri: Uri,
    androidPackage: String?,
    flags: Int
): kotlin.Result<Unit> {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (androidPackage != null) {
            intent.setPackage(androidPackage)
        }
        // Zero is the default and means no extra flags are added.
        if (flags != 0) {
            intent.addFlags(flags)
        }
        context.startActivity(intent)
        kotlin.Result.success(Unit)
    } catch (error: Throwable) {
        kotlin.Result.failure(error)
    }
}

internal fun startConfiguredIntent(
    activity: Activity,
    intentAction: String,
    configureIntent: Intent.() -> Unit
): kotlin.Result<Unit> {
    return launchConfiguredIntent(activity, intentAction, configureIntent)
}

internal fun launchConfiguredIntentFromFragmentWithDefaults(
    fragment: Fragment,
    intentAction: String,
    configureIntent: Intent.() -> Unit = {}
): kotlin.Result<Unit> {
    val context = fragment.activity ?: return kotlin.Result.failure(NullPointerException())
    return startConfiguredIntent(context, intentAction, configureIntent)
}

internal fun launchConfiguredIntent(
    context: Context,
    intentAction: String,
    configureIntent: Intent.() -> Unit
): kotlin.Result<Unit> {
    return try {
        val intent = Intent(intentAction)
        // The lambda runs after the action is set and before the launch, so it can add data,
        // extras or flags.
        intent.configureIntent()
        context.startActivity(intent)
        kotlin.Result.success(Unit)
    } catch (error: Throwable) {
        kotlin.Result.failure(error)
    }
}
