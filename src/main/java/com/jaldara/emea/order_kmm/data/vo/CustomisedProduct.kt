/*
 * Holds a chosen product with its quantity and options, and converts it into cart display, cart
 * request and favourite request forms, with each option converting itself the same way. Parcelling
 * writes the id, the quantity, the option count and then each option, and CREATOR must read them
 * back in that same order.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CustomisedProduct(val id: ProductId, val quantity: String, val productOptions: List<CustomisedProductOption>) : Parcelable {

    fun toCartProduct(productNutrition: ProductNutrition?, name: String): CartProduct {
        // Nutrition is always passed as null here; the only thing carried over is whether
        // productNutrition was supplied, as nutritionAvailable.
        return CartProduct(productId = id, quantity = quantity, customisations = productOptions.map {
            it.toCartProductOption()
        }, nutrition = null, allergens = name, nutritionAvailable = productNutrition != null)
    }

    suspend fun toCartItem(getCommerceSku: suspend (ProductId) -> String): CartItemDTO {
        val commerceItems = productOptions.map {
            it.toCartItem()
        }.let {
            // A product without options passes null instead of an empty list.
            if (it.isNotEmpty()) it else null
        }
        return CartItemDTO(
            commerceItems,
            CartItemCommerceDTO(getCommerceSku(id), id.value),
            quantity.toInt().let {
                // A quantity of 0 or less becomes 1, so "0" gives 1; a string that is not an
                // integer makes toInt throw.
                if (it > 0) it else 1
            }
        )
    }

    fun toPostFavouriteProductDTO(): PostFavouriteProductDTO {
        return PostFavouriteProductDTO(FavoriteProductItemDTO(id.value, productOptions.map {
            ProductCustomisationDTO(
                sku = it.sku,
                quantity = it.quantity.toInt().let { amount -> if (amount > 0) amount else 1 }
            )
        }))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            id.writeToParcel(parcel, flags)
            writeString(quantity)
            writeInt(productOptions.size)
            productOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomisedProduct> {
        override fun createFromParcel(parcel: Parcel): CustomisedProduct {
            return with(parcel) {
                // A count of 0 makes the range 1..0 empty, so no options are read, while a count
                // of 2 reads two.
                CustomisedProduct(id = parcelableCreator<ProductId>().createFromParcel(parcel), quantity = readString().orEmpty(), productOptions = (1..readInt()).map {
                    CustomisedProductOption.CREATOR.createFromParcel(parcel)
                })
            }
        }

        override fun newArray(size: Int): Array<CustomisedProduct?> {
            return arrayOfNulls(size)
        }
    }
}
