/*
 * Parcelable menu entry that holds optional products and nests child entries of the same type, so
 * the whole tree can be parcelled together.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import shared.MenuCategory

@Parcelize
data class OrderMenuViewData(
    val id: MenuId,
    val seqNumber: Long,
    val menuType: MenuCategory,
    val name: TranslationDTO,
    val imageUrl: String?,
    val defaultProductId: String?,
    private var quantity: Int,
    val products: List<OrderMenuProduct>?,
    val children: List<OrderMenuViewData>?
) : Parcelable {
    /**
     * Outside the class, the private quantity can only be read, through this getter.
     */
    fun getQuantity(): Int {
        return quantity
    }
}
