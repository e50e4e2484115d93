/*
 * Wraps a Context for the Lokalise SDK, but only after SdkState reports that the SDK was
 * initialised.
 */
package app

import android.content.Context
import android.content.ContextWrapper
import com.lokalise.sdk.utils.LokaliseInitException
import kotlin.jvm.JvmStatic

class LocalizedContext {

    companion object {

        @JvmStatic
        fun wrapContext(context: Context): ContextWrapper {
            // Checked first, so no wrapper is built before initialisation; callers get
            // LokaliseInitException instead.
            if (!SdkState.isInitialised) {
                throw LokaliseInitException("Lokalise SDK was not initialised! Please call 'Lokalise.init(<sdkToken>, <projectId>)' first.")
            }

            return ContextWrapperFactory.instance.wrap(SdkContextWrapper(context))
        }

    }

}
