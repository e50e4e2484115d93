/*
 * Offers the tweak-manager calls as empty methods, so callers can construct and invoke it without
 * any effect.
 */
package o

import android.content.Context
import com.rentefen.androidtweaks.model.MMTweak

/** No-op tweak manager: every call is accepted and ignored. */
class TweakManager {




    /**
     * Both arguments are discarded and no state is kept.
     */
    constructor(context: Context, tweaks: ArrayList<MMTweak>)

    fun addValue(key: String, value: () -> String) {
    }

    fun reset() {
    }

    fun update(context: Context) {
    }

    fun resetWithContext(context: Context) {
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, tweaks: ArrayList<MMTweak>): TweakManager {
            return TweakManager(context, tweaks)
        }
    }
}
