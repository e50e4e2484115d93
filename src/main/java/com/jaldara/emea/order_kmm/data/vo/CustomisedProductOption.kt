/*
 * Holds one selected option of a product by sku, quantity and customisation code. It converts the
 * option to cart request and cart display forms, and it is parcelled as three strings.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable

data class CustomisedProductOption(val sku: String, val quantity: String, val type: CustomisationCodeDTO) : Parcelable {
    /** The option's sku, as the customisation rows match it. */
    val id: String get() = sku

    /** The option's quantity, as the customisation rows read it. */
    val value: String get() = quantity


    fun toCartItem(): CartItemDTO {
        return CartItemDTO(
            commerce = CartItemCommerceDTO(
                sku
            ),
            quantity = quantity.toInt().let {
                // A quantity of 0 or less becomes 1, while "2" stays 2.
                if (it > 0) it else 1
            }
        )
    }

    fun toCartProductOption(): CartProductOption {
        return CartProductOption(sku, quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sku)
            writeString(quantity)
            // The enum is stored by its name so that createFromParcel can rebuild it with valueOf,
            // which throws if the name matches no constant.
            writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomisedProductOption> {

        override fun createFromParcel(parcel: Parcel): CustomisedProductOption {
            return with(parcel) {
                // The strings are read back in the order writeToParcel wrote them: sku, quantity,
                // then type name.
                CustomisedProductOption(readString().orEmpty(), readString().orEmpty(), CustomisationCodeDTO.valueOf(readString().orEmpty()))
            }
        }

        override fun newArray(size: Int): Array<CustomisedProductOption?> {
            return arrayOfNulls(size)
        }
    }
}
