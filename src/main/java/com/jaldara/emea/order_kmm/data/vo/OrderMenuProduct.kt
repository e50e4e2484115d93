package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// A product row of a menu category: its name, image, default size name, stock state and orderable sizes.
@Parcelize
data class OrderMenuProduct(
    val menuId: MenuId,
    val productId: ProductId?,
    val name: TranslationDTO,
    val imageUrl: String?,
    val sizeName: String?,
    val outOfStock: Boolean,
    val sizes: List<OrderMenuProductSize>,
) : Parcelable
