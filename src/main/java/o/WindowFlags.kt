package o

import android.app.Dialog
import android.view.WindowManager

/** Flags a dialog sets on its window (the bottom-sheet menu asks for the full-screen one). */
object WindowFlags {
    enum class Flag(val value: Int) {
        FullscreenArtboardFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN),
    }
}

fun Dialog.setFlag(flag: WindowFlags.Flag) {
    window?.addFlags(flag.value)
}
