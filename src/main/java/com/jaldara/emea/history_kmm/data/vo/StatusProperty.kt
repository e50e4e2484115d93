/*
 * A mutable property reference named status that reads and assigns CouponEntity.status directly.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StatusProperty: MutablePropertyReference1Impl(CouponEntity::class.java, "status", "getStatus()Ljava/lang/String;", 0) {
   override fun get(receiver: Any?): Any? {
      return (receiver as CouponEntity).status
   }

   /**
    * The value is declared nullable here, but a null still fails the cast to String.
    */
   override fun set(receiver: Any?, value: Any?) {
      (receiver as CouponEntity).status = value as String
   }
}
