package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.settings.SettingsFragment

/**
 * Creates [Fragment] for the `settingsScreen` destination.
 */
internal object SettingsFragmentProvider : (parseOs, parseEventExecutionException) -> Fragment {
    /**
     * Needs nothing from the container; each resolution creates a new SettingsFragment.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): Fragment = SettingsFragment()
}
