/*
 * Wraps one Int as a distinct inline type that can be parcelled and serialized.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
value class CartProductId(val value: Int) : Parcelable
