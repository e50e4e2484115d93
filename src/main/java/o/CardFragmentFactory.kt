package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.Card
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Resolves screen fragments by name from the app's Koin.
 */
object CardFragmentFactory : KoinComponent {
    fun getRewardsFragment(): Fragment = getKoin().get(named("rewardsAndOffersScreen"))

    fun getHomeFragment(): Fragment = getKoin().get(named("homeScreen"))

    /** The card goes in as the lookup parameter, so the reload screen gets the card it was opened for. */
    fun getReloadFragment(card: Card): Fragment = getKoin().get(named("reloadScreen")) { parametersOf(card) }

    /** As in getReloadFragment, the card is the lookup parameter. */
    fun getAutoReloadFragment(card: Card): Fragment = getKoin().get(named("autoReloadScreen")) { parametersOf(card) }

    fun getSettingsFragment(): Fragment = getKoin().get(named("settingsScreen"))
}
