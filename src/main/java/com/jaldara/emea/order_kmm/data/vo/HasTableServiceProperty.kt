/*
 * Mutable property reference that reads and writes hasTableService on a ReceiptEntity; any other
 * receiver type fails the cast.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HasTableServiceProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "hasTableService",
  "getHasTableService()Z",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).hasTableService
  /**
   * Null fails the non-null Boolean cast.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).hasTableService = value as Boolean }
}
