package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.EmbeddedRealmObject


/**
 * Realm embedded object: it has no primary key and exists only inside the parent object that holds
 * it.
 */
open class NutritionalDataEntity : EmbeddedRealmObject {
    /**
     * toNutritionalData passes these positionally in declaration order, so a new nutrient must go
     * at the matching position in both places.
     */
    var fat: NutrientEntity? = null
    var salt: NutrientEntity? = null
    var fibre: NutrientEntity? = null
    var sugar: NutrientEntity? = null
    var volume: NutrientEntity? = null
    var weight: NutrientEntity? = null
    /**
     * Energy is kept in both units as separate entries; nothing here converts between them.
     */
    var energyKj: NutrientEntity? = null
    var energyKcal: NutrientEntity? = null
    var protein: NutrientEntity? = null
    var caffeine: NutrientEntity? = null
    var saturatedFat: NutrientEntity? = null
    var carbohydrates: NutrientEntity? = null
    var servingSize: NutrientEntity? = null

    /** Maps the stored nutrients to the domain model; missing nutrients stay null. */
    fun toNutritionalData(): NutritionalData = NutritionalData(
        fat?.toNutrient(),
        salt?.toNutrient(),
        fibre?.toNutrient(),
        sugar?.toNutrient(),
        volume?.toNutrient(),
        weight?.toNutrient(),
        energyKj?.toNutrient(),
        energyKcal?.toNutrient(),
        protein?.toNutrient(),
        caffeine?.toNutrient(),
        saturatedFat?.toNutrient(),
        carbohydrates?.toNutrient(),
        servingSize?.toNutrient()
    )
}
