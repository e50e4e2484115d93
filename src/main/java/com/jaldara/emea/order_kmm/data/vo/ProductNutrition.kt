/*
 * Holds a product's nutrition values as strings, so that they can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable. It also maps them
 * to a NutritionDTO, where the two energy values swap places. writeToParcel writes all fifteen
 * fields in declaration order, and the nested Creator reads them back by position in that same
 * order.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProductNutrition(
        val energyKCal: String,
        val energyKJ: String,
        val fat: String,
        val saturatedFat: String,
        val carbohydrates: String,
        val sugar: String,
        val fibre: String,
        val protein: String,
        val salt: String,
        val caffeine: String,
        val servingSize: String,
        val transFat: String,
        val sodium: String,
        val cholesterol: String,
        val addedSugar: String,
) : Parcelable {
    // The DTO takes the kJ value first, then the kcal value
    fun toNutritionDTO() =
            NutritionDTO(
                    energyKJ,
                    energyKCal,
                    fat,
                    saturatedFat,
                    carbohydrates,
                    sugar,
                    fibre,
                    protein,
                    salt,
                    caffeine,
                    servingSize,
                    transFat,
                    sodium,
                    cholesterol,
                    addedSugar
            )

    /**
     * Returns 0 because no special contents, such as file descriptors, are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are ignored. Adding, removing or reordering a field here needs the same change in
     * createFromParcel, because the reads match the writes only by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(energyKCal)
        parcel.writeString(energyKJ)
        parcel.writeString(fat)
        parcel.writeString(saturatedFat)
        parcel.writeString(carbohydrates)
        parcel.writeString(sugar)
        parcel.writeString(fibre)
        parcel.writeString(protein)
        parcel.writeString(salt)
        parcel.writeString(caffeine)
        parcel.writeString(servingSize)
        parcel.writeString(transFat)
        parcel.writeString(sodium)
        parcel.writeString(cholesterol)
        parcel.writeString(addedSugar)
    }

    class Creator : Parcelable.Creator<ProductNutrition> {
        override fun createFromParcel(parcel: Parcel): ProductNutrition {
            // The fifteen readString calls fill the constructor parameters left to right, so
            // energyKCal comes first, as it was written. Each result is asserted non-null with !!,
            // so a null string in the parcel throws a NullPointerException.
            return ProductNutrition(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * arrayOfNulls returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductNutrition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductNutrition> = Creator()
    }
}
