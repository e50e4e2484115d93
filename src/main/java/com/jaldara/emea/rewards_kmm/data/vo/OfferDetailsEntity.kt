/*
 * Stores an offer title in Realm and converts it to OfferDetails, with a null title becoming an
 * empty string.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import model.OfferDetails
import io.realm.kotlin.types.RealmObject

open class OfferDetailsEntity : RealmObject{
    var title: String? = ""

    fun toOfferDetails() = OfferDetails(title ?: "")
}
