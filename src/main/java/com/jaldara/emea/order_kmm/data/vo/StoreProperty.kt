/*
 * Mutable property reference over the store of a ReceiptEntity, cast from the untyped receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoreProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "store",
  "getStore()Lcom/jaldara/emea/order_kmm/data/vo/ReceiptStoreEntity;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).store
  /**
   * Null is accepted and clears the store; other types fail.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).store = value as ReceiptStoreEntity? }
}
