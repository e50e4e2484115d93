package com.jaldara.emea.order.revieworder

import common.TabBar
import common.isEnabled
import common.makeInvisible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal class PickStoreFragment {

  // Runs the given block for every emitted state.
  private fun onEachState(states: Flow<Boolean>, block: (Boolean) -> Unit): Flow<Boolean> =
    states.onEach { block(it) }

  // Switches the store actions between nearby and favourite stores when the toggle tab changes.
  inner class StoreSelectionObserver : TabBar.OnTabChangeListener {
    override fun onTabSelected(event: TabBar.TabChangeEvent) {
      // Only String tab values are handled, and any other string than "nearby" or "favourites"
      // leaves the store actions unchanged.
      if (event.value !is String) {
        return
      }
      // The `!!` uses below rely on this early return; with no view model, tab changes are
      // ignored.
      if (storeListViewModel == null) {
        return
      }
      val value = event.value as String
      if (value == "nearby") {
        val storeInfo = storeListViewModel!!.storeState().listenToLocation(StoreInfoMapper)
        binding.rlbelowToggle.makeInvisible()
        binding.selectButton.isEnabled(NearbyStoresAction(storeInfo))
      } else if (value == "favourites") {
        val favouriteInfo = storeListViewModel!!.storeState().listenToLocation(FavouriteInfoMapper)
        binding.rlbelowToggle.isEnabled(FavouritesAction(favouriteInfo))
        binding.selectButton.isEnabled(FavouritesResetAction(favouriteInfo))
      }
    }

    override fun onTabUnselected(event: TabBar.TabChangeEvent) {
    }

    /**
     * Reselecting the current tab does not rebuild the store actions.
     */
    override fun onTabReselected(event: TabBar.TabChangeEvent) {
    }
  }


}
