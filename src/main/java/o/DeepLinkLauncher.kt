package o

import android.content.Context
import android.content.Intent
import com.jaldara.emea.main.MainActivity

/**
 * The link string travels to MainActivity as the "deep_link" extra.
 */
public object DeepLinkLauncher: Function2<Context, String, Unit> {
    override fun invoke(context: Context, deepLink: String) {
        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so existing activities in the task are
        // cleared.
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(32768 or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("deep_link", deepLink))
    }
}
