/*
 * Adapts the fragment's store-selection method to the listener interface, and builds equality from
 * a function reference that is created again whenever it is needed.
 */
package com.jaldara.emea.features.stores

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import common.StoreSelectionListener
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards store selections to [StoresFragment.onMOPListStoreSelected]. Two adapters
 * are equal when they reference the same function on the same fragment.
 */
internal class StoreSelectionAdapter(private val fragment: StoresFragment) : StoreSelectionListener, FunctionAdapter {
    override fun onStoreSelected(data: NearbyStoreViewData) {
        fragment.onMOPListStoreSelected(data)
    }

    /**
     * Each call builds a new reference object, so equality rests on its receiver, owner, name and
     * signature rather than on object identity.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, fragment, StoresFragment::class.java, "onMOPListStoreSelected",
            "onMOPListStoreSelected(Lcom/jaldara/emea/stores_kmm/data/vo/NearbyStoreViewData;)V", 0
        )

    override fun equals(other: Any?): Boolean =
        other is StoreSelectionListener && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so equal adapters give equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
