/*
 * Holds up to thirteen optional nutrient values for one item and carries them between processes or
 * formats. toDto converts it to a transfer object for other code in the module. writeToParcel and
 * Creator.createFromParcel mirror each other by hand. Each field is written as a presence flag
 * followed by the nutrient's own parcel data, in one fixed order that both sides must share.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits a nutrient still decodes, leaving that
 * field null.
 */
@Serializable
data class NutritionalData(
    val fat: Nutrient? = null,
    val salt: Nutrient? = null,
    val fibre: Nutrient?  = null,
    val sugar: Nutrient? = null,
    val volume: Nutrient?  = null,
    val weight: Nutrient? = null,
    val energyKj: Nutrient? = null,
    val energyKcal: Nutrient? = null,
    val protein: Nutrient? = null,
    val caffeine: Nutrient?  = null,
    val saturatedFat: Nutrient?  = null,
    val carbohydrates: Nutrient?  = null,
    val servingSize: Nutrient?  = null
) : Parcelable {

    /**
     * Arguments are positional, so their order must match the NutritionalDataDTO constructor. Null
     * nutrients stay null and are not converted.
     */
    internal fun toDto() = NutritionalDataDTO(
        fat?.toDto(),
        salt?.toDto(),
        fibre?.toDto(),
        sugar?.toDto(),
        volume?.toDto(),
        weight?.toDto(),
        energyKj?.toDto(),
        energyKcal?.toDto(),
        protein?.toDto(),
        caffeine?.toDto(),
        saturatedFat?.toDto(),
        carbohydrates?.toDto(),
        servingSize?.toDto()
    )

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each nutrient this writes an int flag of 1 or 0, then the nutrient's data only when the
     * flag is 1. With only salt set, the parcel starts 0 (fat), 1 (salt), salt's data, then eleven
     * more 0 flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // This field order is the wire contract with Creator. Reordering, adding or removing a
            // field here without the same change there shifts every later read.
            writeInt(if(fat == null) 0 else 1)
            fat?.writeToParcel(parcel, flags);

            writeInt(if(salt == null) 0 else 1)
            salt?.writeToParcel(parcel, flags);

            writeInt(if(fibre == null) 0 else 1)
            fibre?.writeToParcel(parcel, flags);

            writeInt(if(sugar == null) 0 else 1)
            sugar?.writeToParcel(parcel, flags);

            writeInt(if(volume == null) 0 else 1)
            volume?.writeToParcel(parcel, flags);

            writeInt(if(weight == null) 0 else 1)
            weight?.writeToParcel(parcel, flags);

            writeInt(if(energyKj == null) 0 else 1)
            energyKj?.writeToParcel(parcel, flags);

            writeInt(if(energyKcal == null) 0 else 1)
            energyKcal?.writeToParcel(parcel, flags);

            writeInt(if(protein == null) 0 else 1)
            protein?.writeToParcel(parcel, flags);

            writeInt(if(caffeine == null) 0 else 1)
            caffeine?.writeToParcel(parcel, flags);

            writeInt(if(saturatedFat == null) 0 else 1)
            saturatedFat?.writeToParcel(parcel, flags);

            writeInt(if(carbohydrates == null) 0 else 1)
            carbohydrates?.writeToParcel(parcel, flags);

            writeInt(if(servingSize == null) 0 else 1)
            servingSize?.writeToParcel(parcel, flags);
        }

    }

    /**
     * Rebuilds a NutritionalData by reading flags and nutrients in exactly the order writeToParcel
     * wrote them.
     */
    class Creator : Parcelable.Creator<NutritionalData> {
        override fun createFromParcel(parcel: Parcel): NutritionalData {
            // Locals start null, so a nutrient whose flag is 0 stays absent in the result.
            var fat: Nutrient? = null
            var salt: Nutrient? = null
            var fibre: Nutrient? = null
            var sugar: Nutrient? = null

            var volume: Nutrient? = null
            var weight: Nutrient? = null
            var energyKj: Nutrient? = null
            var energyKcal: Nutrient? = null
            var protein: Nutrient? = null
            var caffeine: Nutrient? = null
            var saturatedFat: Nutrient? = null
            var carbohydrates: Nutrient? = null
            var servingSize: Nutrient? = null
            parcel.apply {
                // Any non-zero flag means a Nutrient follows and is read through Nutrient.CREATOR.
                // A zero flag skips straight to the next field's flag.
                if (readInt() != 0) {
                    fat = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    salt = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    fibre = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    sugar = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    volume = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    weight = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    energyKj = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    energyKcal = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    protein = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    caffeine = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    saturatedFat = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    carbohydrates = Nutrient.CREATOR.createFromParcel(parcel);
                }
                if (readInt() != 0) {
                    servingSize = Nutrient.CREATOR.createFromParcel(parcel);
                }
            }
            // Positional arguments follow the constructor's property order, which matches the read
            // order above.
            return NutritionalData(
                fat,
                salt,
                fibre,
                sugar,
                volume,
                weight,
                energyKj,
                energyKcal,
                protein,
                caffeine,
                saturatedFat,
                carbohydrates,
                servingSize
            )
        }

        /**
         * Gives the framework an empty, null-filled array of the requested size for parcelled
         * arrays.
         */
        override fun newArray(size: Int): Array<NutritionalData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionalData> = Creator()
    }
}

// Maps a nutrient to its transfer object from its two string values.
private fun Nutrient.toDto() = NutrientDTO(wholeAmount, amountPer100)
