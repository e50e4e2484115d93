package o

import android.content.Context
import android.content.Intent
import com.jaldara.emea.main.MainActivity

public object MainActivityLauncher: Function1<Context, Unit> {
    override fun invoke(context: Context) {
        // Unlike the deep-link launcher, this one adds no extras.
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
