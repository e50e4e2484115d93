/*
 * Mutable property reference that reads and writes textValue on a ReceiptEntity receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TextValueProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "IPackageStatsObserver\$Stub\$dppppp",
  "PackageStats()Ljava/lang/String;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).textValue
  /**
   * The nullable cast admits null, which clears textValue; a non-String value fails.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).textValue = value as String? }
}
