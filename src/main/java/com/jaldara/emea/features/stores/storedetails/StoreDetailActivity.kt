/*
 * Shows the details of one store, passed as a Parcelable under "key_storeVO". It reads the store
 * from saved state or the launching intent, shows StoreDetailFragment for it, and finishes when no
 * store is found. The fragment's listener is set to this activity when the fragment attaches.
 */
package com.jaldara.emea.features.stores.storedetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import shared.ActivityWindowUtils
import shared.ParcelableReader
import shared.StoreDetailCallbacks

class StoreDetailActivity : CollapsibleToolbarNavigationActivity(), StoreDetailCallbacks {

    private var storeVO: NearbyStoreViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // restored state takes the value from the saved bundle, else from the intent extras
        storeVO = ParcelableReader.read(savedInstanceState, intent.extras, KEY_STORE_VO) as NearbyStoreViewData?

        if (storeVO != null) {
            showFragment(StoreDetailFragment.newInstance(storeVO!!), false)
        } else {
            finish()
        }

        ActivityWindowUtils.resetStatusBarColor(this)
        ActivityWindowUtils.applyWindowFlags(this)
    }

    // communicate with fragment
    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is StoreDetailFragment) fragment.listener = this
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The store is saved under the same key onCreate reads, so a recreated activity restores
        // the same store from the bundle.
        outState.putParcelable(KEY_STORE_VO, storeVO)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_STORE_VO = "key_storeVO"
    }
}
