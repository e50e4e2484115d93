/*
 * Lets callers holding an untyped receiver read or replace NutritionalDataEntity.carbohydrates
 * through a mutable property reference.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable property reference to NutritionalDataEntity.carbohydrates
internal object NutritionalDataEntityCarbohydratesProperty : MutablePropertyReference1Impl(
  NutritionalDataEntity::class.java,
  "b006300630063c0063c",
  "bc00630063c0063c()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;",
  0
) {

  override fun get(receiver: Any?): Any? {
    return (receiver as NutritionalDataEntity).carbohydrates
  }

  /**
   * A null value is stored as is; any value that is not a NutrientEntity throws on the cast.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as NutritionalDataEntity).carbohydrates = value as NutrientEntity?
  }
}
