/*
 * Mutable property reference that reads and writes createdAt on a ReceiptEntity receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CreatedAtProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "createdAt",
  "getCreatedAt()J",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).createdAt
  /**
   * Any Number is converted, so Int 5 stores 5L; null fails the cast.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).createdAt = (value as Number).toLong() }
}
