/*
 * Exposes a HistoryEntity long value as a mutable property reference, reading it through
 * asBinder() and writing it through onGetStatsCompleted().
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HistoryEntityBinderProperty : MutablePropertyReference1Impl(HistoryEntity::class.java, "IPackageStatsObserver", "asBinder()J", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).asBinder()
    }

    /**
     * Any Number is accepted and converted, so a Double 2.9 is stored as 2L.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).onGetStatsCompleted((value as Number).toLong())
    }
}
