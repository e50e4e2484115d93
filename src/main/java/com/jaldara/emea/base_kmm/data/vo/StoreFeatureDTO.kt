/*
 * Holds a serializable, parcelable store feature record with nullable fields and turns it into a
 * StoreFilter.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import util.orFalse
import util.orZero
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StoreFeatureDTO(
    val code: String? = null ,
    val name: String? = null,
    val iconResId: Int? = 0,
    val textResId: Int? = 0,
    val isFeature: Boolean? = true
) : Parcelable {
    /**
     * Null code and name become empty strings via orEmpty; textResId is not passed to the
     * StoreFilter.
     */
    fun toStoreFilter() = StoreFilter(
        code.orEmpty(),
        name.orEmpty(),
        iconResId.orZero(),
        isFeature.orFalse()
    )
}
