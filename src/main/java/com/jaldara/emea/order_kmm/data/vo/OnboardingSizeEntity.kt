package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/** One drink size of the order preferences metadata, stored inside OnboardingMetadataEntity. */
open class OnboardingSizeEntity : EmbeddedRealmObject {
    var id: String = ""
    var translations: RealmList<ProductTranslationEntity> = realmListOf()
    var sortOrder: Int = 0
    var default: Boolean = false
}
