/*
 * Fills a DiModule with three definitions: a Fragment under the homeScreen qualifier, a
 * ScreenLayout and a ScreenState. Each one pairs a type with its factory object, is wrapped in
 * StatsSessionWrapper, is registered in the module and then gets a DefinitionBinding. This object
 * is the callback that HomeScreenModule passes to ModuleDsl.createModule.
 */
package o

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function1

public object SessionRegistrar: Function1<DiModule, Unit> {

    override fun invoke(it: DiModule) = registerRequests(it)

    /**
     * Registers the factories for the home screen fragment, the layout and the state in the given module.
     */
    public fun registerRequests(it: DiModule) {

        val homeScreenPId =
            QualifierFactory.bindingDelegate("homeScreen") as DiQualifier

        // The homeScreen qualifier goes in the third argument, while the layout and state
        // definitions pass null there and so are unqualified.
        val homeData =
            Definition(
                ScopeRegistry.defaults.bindingDelegate() as DiQualifier,
                Fragment::class,
                homeScreenPId,
                FragmentFactory,
                StatsScope.Factory,
                emptyList())

        val homeFactory = StatsSessionWrapper(homeData)
        // Registration happens before the DefinitionBinding is created for the same wrapper, and
        // that order repeats for all three definitions.
        it.register(homeFactory)
        DefinitionBinding(it, homeFactory)

        val layoutProviderImpl = LayoutFactory
        val layoutData =
            Definition(
                ScopeRegistry.defaults.bindingDelegate() as DiQualifier,
                ScreenLayout::class,
                null,
                layoutProviderImpl,
                StatsScope.Factory,
                emptyList())

        val layoutFactory = StatsSessionWrapper(layoutData)
        it.register(layoutFactory)
        DefinitionBinding(it, layoutFactory)

        val stateProviderImpl = StateResolver
        val stateData =
            Definition(
                ScopeRegistry.defaults.bindingDelegate() as DiQualifier,
                ScreenState::class,
                null,
                stateProviderImpl,
                StatsScope.Factory,
                emptyList())

        val stateFactory = StatsSessionWrapper(stateData)
        it.register(stateFactory)
        DefinitionBinding(it, stateFactory)

    }
}
