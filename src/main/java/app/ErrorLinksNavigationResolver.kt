/*
 * Resolves a StarbucksErrorLinks event to a NavigationState via the repository; for a Resolved
 * state with a store id, contribute also fetches the store through resultPublisher and sets its id
 * on that state.
 */
package app

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import com.jaldara.emea.base_kmm.data.vo.NearbyStore

class ErrorLinksNavigationResolver(private val errorLinks: ErrorLinksRepository, private val resultPublisher: ResultPublisher) : Renderer<StarbucksErrorLinks, NavigationState> {

    override suspend fun handle(event: StarbucksErrorLinks): NavigationState {
        return contribute(event)
    }

    suspend fun contribute(errorLinksModel: StarbucksErrorLinks): NavigationState {
        val resolvedLinks: NavigationState = errorLinks.resolveErrorLinks(errorLinksModel)
        // Other states, or a null store id, are returned unchanged.
        val resolved = resolvedLinks as? NavigationState.Resolved ?: return resolvedLinks
        val storeId = resolved.storeId ?: return resolvedLinks
        // Look up the store for the resolved id and attach it to the result
        val store = resultPublisher.publish(Pair(storeId.toString(), false)) as NearbyStore
        resolved.setStore(store.storeId())
        // resolved is this same object, so the setStore update is in what is returned.
        return resolvedLinks
    }

}
