package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Represents a customisation for a given product.
 *
 * @property title      An instance of [TranslationDTO] containing the title
 * @property type       The customisation code
 * @property quantity   Provides the quantity associated to that customisation if it is a counting type.
 * @property sku        Returns the unique identification
 */
@Serializable
data class ProductCustomisationDTO(
        @JvmField val title: TranslationDTO = TranslationDTO(""),
        @JvmField val type: CustomisationCodeDTO = CustomisationCodeDTO.COUNTING,
        val quantity: Int?,
        val sku: String
) : Parcelable {

    /** Optional name; serialized, but not part of equality or parcelling. */
    @JvmField
    var name: String? = null

    /**
     * A null quantity becomes the string "null" here, since Kotlin's toString on a nullable value
     * returns that.
     */
    fun toCustomisedProductOption() = CustomisedProductOption(
            sku = sku,
            quantity = quantity.toString(),
            type = type
    )

    /** The title, prefixed with the quantity for counting customisations with a positive quantity. */
    fun displayTitle(): String =
            (quantity?.takeIf { it > 0 && type == CustomisationCodeDTO.COUNTING }?.toString()?.let { "$it " } ?: "") +
                    title.text

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly: title, type name, null flag, quantity,
     * sku. Reordering either side makes later reads pick up the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        dest.writeString(type.name)
        // A leading 0 marks a null quantity; a 1 is followed by the value, so CREATOR reads the
        // second int only when the flag is non-zero.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(sku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCustomisationDTO> =
                object : Parcelable.Creator<ProductCustomisationDTO> {
                    // The type is restored by enum name, so valueOf throws if the written name is
                    // not a current CustomisationCodeDTO constant.
                    override fun createFromParcel(source: Parcel): ProductCustomisationDTO {
                        return ProductCustomisationDTO(
                                parcelableCreator<TranslationDTO>().createFromParcel(source),
                                CustomisationCodeDTO.valueOf(source.readString()!!),
                                source.readInt().let { if (it == 0) null else source.readInt() },
                                source.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<ProductCustomisationDTO?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
