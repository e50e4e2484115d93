package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class OrderPreferencesEntity : RealmObject {
    @PrimaryKey
    var id: Int = 0
    var drinkSize: String? = null
    var milk: String? = null
    var extraShots: Int? = null
    
    /**
     * Passes drinkSize, milk and extraShots to OrderPreferencesDTO positionally, nulls included,
     * so the argument order must match its constructor; the id is left out.
     */
    fun toDto(): OrderPreferencesDTO {
        return OrderPreferencesDTO(
            drinkSize,
            milk,
            extraShots
        )
    }
}
