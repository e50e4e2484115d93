/*
 * Wraps a context and serves lazily built Priority resources. These combine the application's
 * assets with the wrapped context's resources, after the application's locales are copied into the
 * wrapped configuration. createConfigurationContext is routed through applyConfiguration, which
 * runs the base call but returns this wrapper.
 */
package o

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

class LocationStatusCodes(context: Context) : ContextWrapper(context) {

    private val resourcesLazy: Resources by lazy {
        // Keep the wrapped context's locales in line with the application's before wrapping its resources.
        context.getResources().configuration.apply {
            setLocales(context.applicationContext.resources.configuration.locales)
        }

        return@lazy Priority(context.applicationContext.assets, context.resources)
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return applyConfiguration(overrideConfiguration)
    }

    override fun getResources(): Resources {
        return resourcesLazy
    }

    fun applyConfiguration(
        config: Configuration,
    ): LocationStatusCodes {
        // The base call's returned context is not kept; returning this keeps the lazy resources in
        // use.
        super.createConfigurationContext(config)
        return this
    }

}
