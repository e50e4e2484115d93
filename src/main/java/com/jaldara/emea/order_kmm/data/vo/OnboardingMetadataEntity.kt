package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class OnboardingMetadataEntity : RealmObject {

    /**
     * Primary key, so Realm holds at most one record per id value; an unset id stays 0.
     */
    @PrimaryKey
    var id: Int = 0

    var sizes: RealmList<OnboardingSizeEntity> = realmListOf()

    var beans: RealmList<OnboardingOptionEntity> = realmListOf()

    var milkChoices: RealmList<OnboardingOptionEntity> = realmListOf()

    // Maps each list to a DTO keyed by the entry's key
    fun toDto(): OnboardingMetadataDTO {
        // associate keeps the last entry when two share an id, so duplicates collapse to one map
        // entry.
        val sizeMap = sizes.associate {
            it.id to OnboardingSizeDTO(it.translations.map { translation -> translation.toDomain() }, it.sortOrder, it.default)
        }
        // Beans and milk choices share the option type, so they also carry sku, which sizes lack.
        val beanMap = beans.associate {
            it.id to OnboardingOptionDTO(
                it.translations.map { translation -> translation.toDomain() },
                it.sortOrder,
                it.sku,
                it.default
            )
        }.toMap()
        val milkChoiceMap = milkChoices.associate {
            it.id to OnboardingOptionDTO(
                it.translations.map { translation -> translation.toDomain() },
                it.sortOrder,
                it.sku,
                it.default
            )
        }.toMap()
        return OnboardingMetadataDTO(sizeMap, beanMap, milkChoiceMap)
    }
}
