package o

import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.Card

/**
 * Resolves screen fragments by name, from this component's own scope when it has one,
 * otherwise from the root scope.
 */
object CardFragmentFactory : CrashlyticsReport.Session.User {
    fun getRewardsFragment(): Fragment {
        val user: CrashlyticsReport.Session.User = this
        val getRewardsFragmentId = parseEventExecution.named("rewardsAndOffersScreen") as parseEventDevice
        // Both branches give the scope to query: this object's own scope when it is a Builder,
        // otherwise the one reached through getBuilder().
        val scope = if (user is CrashlyticsReport.Session.User.Builder) user.asInterface() else user.getBuilder().asInterface().`IPackageStatsObserver$Stub`()
        // A null third argument passes no parameters. The cast throws if the lookup returns null
        // or something that is not a Fragment.
        return scope.get(Fragment::class, getRewardsFragmentId, null) as Fragment
    }

    fun getHomeFragment(): Fragment {
        val user: CrashlyticsReport.Session.User = this
        val getRewardsFragmentId = parseEventExecution.named("homeScreen") as parseEventDevice
        val scope = if (user is CrashlyticsReport.Session.User.Builder) user.asInterface() else user.getBuilder().asInterface().`IPackageStatsObserver$Stub`()
        return scope.get(Fragment::class, getRewardsFragmentId, null) as Fragment
    }

    fun getReloadFragment(card: Card): Fragment {
        val user: CrashlyticsReport.Session.User = this
        val getRewardsFragmentId = parseEventExecution.named("reloadScreen") as parseEventDevice
        val scope = if (user is CrashlyticsReport.Session.User.Builder) user.asInterface() else user.getBuilder().asInterface().`IPackageStatsObserver$Stub`()
        // The card goes in through the lambda, so the reload screen gets the card it was opened
        // for.
        return scope.get(Fragment::class, getRewardsFragmentId, { parseEventBinaryImage.asInterface(card) }) as Fragment
    }

    fun getAutoReloadFragment(card: Card): Fragment {
        val user: CrashlyticsReport.Session.User = this
        val getRewardsFragmentId = parseEventExecution.named("autoReloadScreen") as parseEventDevice
        val scope = if (user is CrashlyticsReport.Session.User.Builder) user.asInterface() else user.getBuilder().asInterface().`IPackageStatsObserver$Stub`()
        // As in getReloadFragment, the card is the lookup parameter.
        return scope.get(Fragment::class, getRewardsFragmentId, { parseEventBinaryImage.asInterface(card) }) as Fragment
    }

    fun getSettingsFragment(): Fragment {
        val user: CrashlyticsReport.Session.User = this
        val getRewardsFragmentId = parseEventExecution.named("settingsScreen") as parseEventDevice
        val scope = if (user is CrashlyticsReport.Session.User.Builder) user.asInterface() else user.getBuilder().asInterface().`IPackageStatsObserver$Stub`()
        return scope.get(Fragment::class, getRewardsFragmentId, null) as Fragment
    }
}
