package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One product row of a menu: its menu id, name, image, default product id and sizes. */
@Parcelize
data class OrderMenuProduct(
    val id: MenuId,
    val favouriteId: String?,
    val name: TranslationDTO,
    val image: String?,
    val defaultProductId: String?,
    val outOfStock: Boolean,
    val sizes: List<OrderMenuProductSize>
) : Parcelable
