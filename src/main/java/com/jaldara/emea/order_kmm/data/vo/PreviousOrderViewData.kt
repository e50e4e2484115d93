/*
 * Models the rows of a previous order's receipt as a sealed hierarchy, so a when over
 * PreviousOrderViewData can be exhaustive across product, footer, totals, header and notice rows.
 * Only the product row is Parcelable, and it writes and reads its fields by hand in one fixed
 * order that writeToParcel and CREATOR must share exactly. ReceiptStoreViewData is nested here but
 * does not extend the sealed class; it is only carried inside the notice row.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Instant

sealed class PreviousOrderViewData {

    /**
     * sizeVisible is computed from servingSize once, at construction, unless passed explicitly; an
     * empty servingSize gives false. isFavourite is the only var, so it can change after
     * construction.
     */
    data class ReceiptProductViewData(
        val name: TranslationDTO,
        val productImage: String,
        val price: Double,
        val servingSize: String,
        val calories: String,
        val productId: ProductId,
        val sku: String,
        var isFavourite: Boolean,
        val customisations: List<ProductCustomisationDTO>,
        val customisationsVisible: Boolean,
        val sizeVisible: Boolean = servingSize.isNotEmpty(),
        val favouriteInProgress: Boolean = false,
        val customisationLabel: String = "",
        val isReceipt: Boolean = false
    ) : PreviousOrderViewData(), Parcelable {


        /**
         * Passes the literal "1" as the second argument and keeps only customisations whose
         * toCustomisedProductOption result is non-null; three customisations where one maps to
         * null yield a list of two.
         */
        fun toCustomisedProduct(): CustomisedProduct = CustomisedProduct(
            productId, "1", customisations.mapNotNull {
                it.toCustomisedProductOption()
            }.toMutableList()
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReceiptProductViewData> =
                object : Parcelable.Creator<ReceiptProductViewData> {
                    // Arguments are read in the same order writeToParcel writes them. Each boolean
                    // comes back as an int where any nonzero value means true, and the
                    // customisation list is rebuilt from a count followed by that many entries.
                    // The !! calls require every string slot to hold a non-null string.
                    override fun createFromParcel(parcel: Parcel) = ReceiptProductViewData(
                        parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcelableCreator<ProductId>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        (0 until parcel.readInt()).map { ProductCustomisationDTO.CREATOR.createFromParcel(parcel) },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<ReceiptProductViewData?> =
                        arrayOfNulls(size)
                }
        }

        /**
         * Zero declares that the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Adding, removing or reordering a field here needs the same change at the same position
         * in CREATOR, or every later field is read from the wrong bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                name.writeToParcel(this, flags)
                writeString(productImage)
                writeDouble(price)
                writeString(servingSize)
                writeString(calories)
                productId.writeToParcel(this, flags)
                writeString(sku)
                writeInt(if (isFavourite) 1 else 0)
                writeInt(customisations.size)
                customisations.forEach { it.writeToParcel(this, flags) }
                writeInt(if (customisationsVisible) 1 else 0)
                writeInt(if (sizeVisible) 1 else 0)
                writeInt(if (favouriteInProgress) 1 else 0)
                writeString(customisationLabel)
                writeInt(if (isReceipt) 1 else 0)
            }
        }

    }

    /**
     * A singleton row with no data, so every footer is the same instance.
     */
    object ReceiptFooterViewData : PreviousOrderViewData()

    /**
     * Every property except discountVisible is lateinit, so reading one before it is set throws
     * UninitializedPropertyAccessException; this includes equals, hashCode and toString.
     */
    class ReceiptViewData protected constructor() : PreviousOrderViewData() {
        lateinit var taxes: String
            private set
        lateinit var localTaxRateName: String
            private set
        lateinit var subtotal: String
            private set
        lateinit var total: String
            private set
        lateinit var card: String
            private set
        lateinit var storeAddress: String
            private set
        lateinit var discount: String
            private set
        /**
         * Unlike the other properties this one has a default, so it is false until set.
         */
        var discountVisible: Boolean = false
            private set

        /**
         * Gives value equality over all eight properties.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiptViewData) return false

            if (taxes != other.taxes) return false
            if (localTaxRateName != other.localTaxRateName) return false
            if (subtotal != other.subtotal) return false
            if (total != other.total) return false
            if (card != other.card) return false
            if (storeAddress != other.storeAddress) return false
            if (discount != other.discount) return false
            if (discountVisible != other.discountVisible) return false

            return true
        }

        /**
         * Combines the same fields as equals, in the same order, with the multiplier 31, so equal
         * instances get equal hashes; the boolean contributes 1 or 0.
         */
        override fun hashCode(): Int {
            var result = taxes.hashCode()
            result = 31 * result + localTaxRateName.hashCode()
            result = 31 * result + subtotal.hashCode()
            result = 31 * result + total.hashCode()
            result = 31 * result + card.hashCode()
            result = 31 * result + storeAddress.hashCode()
            result = 31 * result + discount.hashCode()
            result = 31 * result + (if (discountVisible) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ReceiptViewData(taxes=$taxes, localTaxRateName=$localTaxRateName, subtotal=$subtotal, " +
                "total=$total, card=$card, storeAddress=$storeAddress, discount=$discount, " +
                "discountVisible=$discountVisible)"
        }
    }

    data class ReceiptHeaderViewData(
        val id: String,
        val date: Long
    ) : PreviousOrderViewData()

    /**
     * Not a PreviousOrderViewData subtype, so it cannot be a row on its own.
     */
    data class ReceiptStoreViewData(
        val storeName: String,
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * createdAt is held as a Long, while expiresAt is a kotlinx.datetime Instant.
     */
    data class ReceiptNoticeViewData(
        val orderToken: String,
        val userName: String,
        val store: ReceiptStoreViewData,
        val minimumWait: Int,
        val maximumWait: Int,
        val createdAt: Long,
        val pointsEarned: Float,
        val pointsNeeded: Float,
        val isLocal: Boolean,
        val expiresAt: Instant
    ) : PreviousOrderViewData()
}
