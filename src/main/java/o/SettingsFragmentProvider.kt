/*
 * Returns a new SettingsFragment on every call. RouteInitializer binds it as Fragment under the
 * settingsScreen name.
 */
package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.settings.SettingsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates [Fragment] for the `settingsScreen` destination.
 */
internal object SettingsFragmentProvider : (Scope, ParametersHolder) -> Fragment {
    override fun invoke(scope: Scope, params: ParametersHolder): Fragment = SettingsFragment()
}
