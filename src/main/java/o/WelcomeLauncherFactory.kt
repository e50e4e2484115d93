/*
 * Every call returns the same WelcomeLauncher object, so each resolution of the Function1 binding
 * qualified by the welcome-launch string yields one shared launcher.
 */
package o

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object WelcomeLauncherFactory : Lambda<Function1<Context, Unit>>(2), Function2<parseOs, parseEventExecutionException, Function1<Context, Unit>> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Function1<Context, Unit> {
        return createWelcomeLauncher(p1, p2)
    }

    fun createWelcomeLauncher(
        os: parseOs,
        e: parseEventExecutionException
    ): Function1<Context, Unit> {
        return WelcomeLauncher
    }

}
