/*
 * Starts MainActivity as the root of a new task and hands it the given string as the "deep_link"
 * extra.
 */
package o

import android.content.Context
import android.content.Intent
import com.jaldara.emea.main.MainActivity

public object DeepLinkLauncher: Function2<Context, String, Unit> {
    /**
     * CLEAR_TASK works only together with NEW_TASK.
     */
    override fun invoke(context: Context, deepLink: String) {
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing activities in the task.
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("deep_link", deepLink))
    }
}
