package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StringListProperty : MutablePropertyReference1Impl(
  ReceiptEntity::class.java,
  "bc00630063c0063c",
  "bcc0063cc0063()Lio/realm/kotlin/types/RealmList;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).receiptLines
  /**
   * The element type is erased, so only RealmList itself is checked; null fails the cast.
   */
  override fun set(receiver: Any?, value: Any?) { (receiver as ReceiptEntity).receiptLines = value as RealmList<String> }
}
