/*
 * Mutable property reference over stringValue of a ReceiptEntity, with the receiver and value cast
 * from Any?.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StringValueProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "onTransact",
  "asBinder()Ljava/lang/String;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).stringValue
  /**
   * Null passes the nullable cast.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).stringValue = value as String? }
}
