/*
 * Mutable property reference that reads and writes the pricing of a ReceiptEntity, typed as a
 * nullable ReceiptPricingEntity.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ReceiptPricingProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "bccc00630063c",
  "bcc00630063c0063()Lcom/jaldara/emea/order_kmm/data/vo/ReceiptPricingEntity;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).pricing
  /**
   * Because the cast is nullable, null clears the pricing.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).pricing = value as ReceiptPricingEntity? }
}
