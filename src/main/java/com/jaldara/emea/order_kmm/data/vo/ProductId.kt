package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// The menu's id of a product (the productId key of the products API).
@Parcelize
@JvmInline
@Serializable
value class ProductId(val value: String) : Parcelable
