package o

import android.content.Context

/**
 * Ignores both arguments and always returns the same stateless launcher object.
 */
public object DeepLinkFactory: Function2<Os, ExecException, (Context, String) -> Unit> {
    override fun invoke(p0: Os, p1: ExecException): (Context, String) -> Unit {
        return DeepLinkLauncher
    }
}
