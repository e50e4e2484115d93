/*
 * Builds the single screens value by passing false and ScreenRegistration to
 * eventToJson.IPackageStatsObserver. When ScreenRegistration is invoked with a parseDevice, it
 * adds four definitions to it, keyed by ActivityResultContract, Fragment, RewardsComponent and
 * RewardsService. Each definition is built from a fresh scope, a type key, an optional qualifier
 * and a factory object, then wrapped. The wrapped definition goes to device.onGetStatsCompleted
 * and then to CrashlyticsReportJsonTransform, in that order. Every factory is a Function2 over
 * parseOs and parseEventExecutionException: two construct their result directly, and two fetch a
 * Function0 provider from the parseOs and call it.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment

object ScreenRegistrar {
    /**
     * Initialised once, when ScreenRegistrar is first loaded; the same value is shared by every
     * reader.
     */
    @JvmStatic
    val screens: parseDevice = eventToJson.IPackageStatsObserver(false, ScreenRegistration)

    /**
     * Kept as a singleton Function1 object so it can be handed to IPackageStatsObserver as the
     * registration callback.
     */
    private object ScreenRegistration : Function1<parseDevice, Unit> {
        // Registers the rewards result contract, the rewards-and-offers fragment and two
        // provider-backed dependencies as factory definitions of the given module.
        @JvmStatic
        fun registerScreens(device: parseDevice) {
            // The two string qualifiers, "rewardsActivity" and "rewardsAndOffersScreen", are
            // needed for lookup alongside their type keys.
            val contractQualifier = parseEventExecution.b006300630063c0063c("rewardsActivity")
            val contractScope = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
            val contractData = StaticSessionData.AppData(
                contractScope,
                ActivityResultContract::class,
                contractQualifier,
                ContractFactory,
                `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
                emptyList()
            )
            val contractInstance = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(contractData)

            // Each wrapped definition is passed to device.onGetStatsCompleted before
            // CrashlyticsReportJsonTransform, and all four follow the same pairing.
            device.onGetStatsCompleted(contractInstance)
            CrashlyticsReportJsonTransform(device, contractInstance)

            val fragmentQualifier = parseEventExecution.b006300630063c0063c("rewardsAndOffersScreen")
            val fragmentScope = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
            val fragmentData = StaticSessionData.AppData(
                fragmentScope,
                Fragment::class,
                fragmentQualifier,
                FragmentFactory,
                `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
                emptyList()
            )
            val fragmentInstance = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(fragmentData)

            device.onGetStatsCompleted(fragmentInstance)
            CrashlyticsReportJsonTransform(device, fragmentInstance)

            // This definition and the service definition below have a null qualifier, so they are
            // keyed by their class alone.
            val componentScope = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
            val componentData = StaticSessionData.AppData(
                componentScope,
                RewardsComponent::class,
                null,
                RewardsComponentFactory,
                `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
                emptyList()
            )
            val componentInstance = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(componentData)

            device.onGetStatsCompleted(componentInstance)
            CrashlyticsReportJsonTransform(device, componentInstance)

            val serviceScope = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
            val serviceData = StaticSessionData.AppData(
                serviceScope,
                RewardsService::class,
                null,
                RewardsServiceFactory,
                `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory,
                emptyList()
            )
            val serviceInstance = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(serviceData)

            device.onGetStatsCompleted(serviceInstance)
            CrashlyticsReportJsonTransform(device, serviceInstance)
        }

        override fun invoke(device: parseDevice) {
            registerScreens(device)
        }

        // Ignores both arguments and returns the result of RewardsAndOffersFragment.create() on
        // each call.
        private object FragmentFactory : Function2<parseOs, parseEventExecutionException, Fragment> {
            @JvmStatic
            fun create(os: parseOs, e: parseEventExecutionException): Fragment {
                return RewardsAndOffersFragment.create()
            }

            override fun invoke(os: parseOs, e: parseEventExecutionException): Fragment {
                return create(os, e)
            }
        }

        private object RewardsServiceFactory : Function2<parseOs, parseEventExecutionException, RewardsService> {
            @JvmStatic
            fun createService(os: parseOs, e: parseEventExecutionException): RewardsService {
                // The qualifier comes from mapId, so the provider found is the one registered
                // under Function0 with that qualifier.
                val provide = mapId.addOnMultiWindowModeChangedListener()
                // The provider is invoked right away, so each call of this factory yields whatever
                // that Function0 returns at that moment.
                return os.b006300630063c0063c<Function0<RewardsService>>(Function0::class, provide, null).invoke()
            }

            override fun invoke(os: parseOs, e: parseEventExecutionException): RewardsService {
                return createService(os, e)
            }
        }

        private object RewardsComponentFactory : Function2<parseOs, parseEventExecutionException, RewardsComponent> {
            @JvmStatic
            fun createComponent(os: parseOs, e: parseEventExecutionException): RewardsComponent {
                // Same lookup as the service factory, but with the qualifier from
                // addOnNewIntentListener.
                val provide = mapId.addOnNewIntentListener()
                return os.b006300630063c0063c<Function0<RewardsComponent>>(Function0::class, provide, null).invoke()
            }

            override fun invoke(os: parseOs, e: parseEventExecutionException): RewardsComponent {
                return createComponent(os, e)
            }
        }

        // Builds a new RewardsActivityContract on each call. It is registered under the raw
        // ActivityResultContract class, so its Boolean type arguments are not part of the key.
        private object ContractFactory : Function2<parseOs, parseEventExecutionException, ActivityResultContract<Boolean, Boolean>> {
            @JvmStatic
            fun createContract(os: parseOs, e: parseEventExecutionException): ActivityResultContract<Boolean, Boolean> {
                return RewardsActivityContract()
            }

            override fun invoke(os: parseOs, e: parseEventExecutionException): ActivityResultContract<Boolean, Boolean> {
                return createContract(os, e)
            }
        }
    }
}
