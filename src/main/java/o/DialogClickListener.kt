/*
 * Wraps a Kotlin no-argument function as a DialogInterface.OnClickListener so that a dialog button
 * can run it. Each click passes the action, the dialog and the button index to
 * DialogHelper.invokeClick, with counter updates before and after.
 */
package o

import android.content.DialogInterface
import kotlin.jvm.functions.Function0

class DialogClickListener(@JvmField val action: Function0<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val i2 = counterA + 45
        counterB = i2 % 128
        DialogHelper.invokeClick(action, dialog, which)
        val i3 = counterB + 47
        counterA = i3 % 128
    }

    companion object {
        // Rolling counters that select between code paths.
        private var counterA: Int = 1

        private var counterB: Int = 0
    }
}
