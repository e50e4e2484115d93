package o

import com.jaldara.uk.R

internal object StringFactory : Function2<ServiceLocator, ServiceParams, String> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): String = getReloadScheme(os, e)
    
    /**
     * The string is read from resources on each call, so it follows the current configuration.
     */
    fun getReloadScheme(os: ServiceLocator, e: ServiceParams): String {
        val context = os.getContext()
        return context.getString(R.string.reload_scheme)
    }
}
