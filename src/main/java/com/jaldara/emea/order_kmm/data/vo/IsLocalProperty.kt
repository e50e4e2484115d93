/*
 * Mutable property reference over isLocal of a ReceiptEntity, with the receiver and value cast
 * from Any?.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsLocalProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "isLocal",
  "isLocal()Z",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).isLocal
  /**
   * Only a Boolean is accepted; null fails.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).isLocal = value as Boolean }
}
