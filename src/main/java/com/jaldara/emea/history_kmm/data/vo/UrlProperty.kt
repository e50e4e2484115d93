/*
 * Gives get and set access to a CouponEntity String, where get calls bcc006300630063c() and set
 * calls setUrl.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UrlProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "bc00630063c0063c", "bcc006300630063c()Ljava/lang/String;", 0) {
   override fun get(receiver: Any?): Any? {
      return (receiver as CouponEntity).bcc006300630063c()
   }

   /**
    * A value that is not a String makes the cast throw before setUrl runs.
    */
   override fun set(receiver: Any?, value: Any) {
      (receiver as CouponEntity).setUrl(value as String)
   }
}
