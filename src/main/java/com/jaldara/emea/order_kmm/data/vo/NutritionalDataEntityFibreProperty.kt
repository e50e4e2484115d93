/*
 * Reads and replaces NutritionalDataEntity.fibre for callers holding an untyped receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable property reference to NutritionalDataEntity.fibre
internal object NutritionalDataEntityFibreProperty : MutablePropertyReference1Impl(
  NutritionalDataEntity::class.java,
  "fibre",
  "getFibre()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;",
  0
) {

  /**
   * Both accessors cast the receiver first, so anything other than a NutritionalDataEntity throws
   * before the field is touched.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as NutritionalDataEntity).fibre
  }

  override fun set(receiver: Any?, value: Any?) {
    (receiver as NutritionalDataEntity).fibre = value as NutrientEntity?
  }
}
