/*
 * Passes each click on a nearby store item to ItemClickHandler.handleClick, together with the
 * bound store data and the clicked view.
 */
package o

import android.view.View
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

class NearbyStoreClickListener (
    @JvmField val handler: ItemClickHandler<NearbyStoreViewData>,
    @JvmField val data: NearbyStoreViewData
): View.OnClickListener {
    object StoresModule {
        /**
         * Built once, when StoresModule is first accessed, from the ModuleRegistrar definitions.
         */
        val module = ModuleFactory.createModule(moduleDeclaration = ModuleRegistrar)
    }

    override fun onClick(v: View?) {
        ItemClickHandler.handleClick(handler, data, v)
    }


}
