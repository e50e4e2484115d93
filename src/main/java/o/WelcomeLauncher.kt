/*
 * Starts WelcomeHomeActivity from any Context as the root of a fresh task.
 * FLAG_ACTIVITY_CLEAR_TASK removes the activities already in that task, and FLAG_ACTIVITY_NEW_TASK
 * allows launching from a non-Activity context.
 */
package o

import android.content.Context
import android.content.Intent
import com.jaldara.emea.account.welcome.WelcomeHomeActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object WelcomeLauncher : Lambda<Unit>(1), Function1<Context, Unit> {
    override fun invoke(context: Context) {
        launch(context)
    }

    fun launch(context: Context) {
        context.startActivity(
            Intent(context, WelcomeHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

}
