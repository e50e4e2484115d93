/*
 * Mutable property reference that exposes the products list of a ReceiptEntity, reading and
 * replacing the whole RealmList.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductListProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "asBinder",
  "bcc006300630063c()Lio/realm/kotlin/types/RealmList;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).products
  /**
   * The cast checks only RealmList, not its elements; null fails.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).products = value as RealmList<ReceiptProductEntity> }
}
