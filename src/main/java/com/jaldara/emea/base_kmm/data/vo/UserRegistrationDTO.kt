/*
 * Holds the fields of a user registration request, all optional, and lets them pass through both
 * kotlinx serialization and Android Parcels. writeToParcel lays the fields out in constructor
 * order. Creator.createFromParcel reads them back in that same order as positional constructor
 * arguments, so the two lists must match field for field. Adding, removing or reordering a
 * property means changing both at once. CREATOR is the entry point the Android framework uses to
 * rebuild instances, and the nested reputation object is carried through its own Parcelable code.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers can build a request with only the fields they have.
 * The class is open, but any property a subclass adds is not written or read by these parcel
 * methods.
 */
@Serializable
open class UserRegistrationDTO(
        val emailAddress: String? = null,
        val password: String? = null,
        val birthDay: Int? = null,
        val birthMonth: Int? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val secondLastName: String? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val city: String? = null,
        val country: String? = null,
        val postalCode: String? = null,
        val receiveStarbucksEmailCommunications: Boolean? = null,
        val receiveGeneralEmailCommunications: Boolean? = null,
        val receivePersonalizedEmailCommunications: Boolean? = null,
        val market: String? = null,
        val registrationSource: String? = null,
        val birthdate: String? = null,
        val createDigitalCard: Boolean? = null,

        val cardNumber: String? = null,
        val cardPinCode: String? = null,

        val favoriteStore: String? = null,
        val gender: String? = null,
        val language: String? = null,
        val securityAnswer: String? = null,
        val securityQuestion: String? = null,

        val reputation: AccertifyReputationDTO? = null,

        val mobileNumber: String? = null,
        val countrySubdivision: String? = null,
        val rut: String? = null,
        val preferredCulture: String? = null
) : Parcelable {

    // Nullable non-string values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString accepts null and readString returns
        // null for it.
        parcel.writeString(emailAddress)
        parcel.writeString(password)
        // For example, birthDay = 14 writes the ints 1 then 14, while null writes a single 0.
        // Because a null takes one slot instead of two, the reader must check the flag before it
        // reads a value.
        if (birthDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(birthDay)
        }
        if (birthMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(birthMonth)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(secondLastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        if (receiveStarbucksEmailCommunications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes a flag plus an int: true is written as 1,1, false as 1,0, and null
            // as a lone 0. The reader turns the second int back into a Boolean with != 0.
            parcel.writeInt(if (receiveStarbucksEmailCommunications) 1 else 0)
        }
        if (receiveGeneralEmailCommunications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (receiveGeneralEmailCommunications) 1 else 0)
        }
        if (receivePersonalizedEmailCommunications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (receivePersonalizedEmailCommunications) 1 else 0)
        }
        parcel.writeString(market)
        parcel.writeString(registrationSource)
        parcel.writeString(birthdate)
        if (createDigitalCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (createDigitalCard) 1 else 0)
        }
        parcel.writeString(cardNumber)
        parcel.writeString(cardPinCode)
        parcel.writeString(favoriteStore)
        parcel.writeString(gender)
        parcel.writeString(language)
        parcel.writeString(securityAnswer)
        parcel.writeString(securityQuestion)
        // After its flag, the nested object writes its own fields straight into this same parcel,
        // passing on the same flags. Reading must call the matching creator at exactly this point
        // in the sequence.
        if (reputation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reputation.writeToParcel(parcel, flags)
        }
        parcel.writeString(mobileNumber)
        parcel.writeString(countrySubdivision)
        parcel.writeString(rut)
        parcel.writeString(preferredCulture)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so each read takes the next slot in
     * the order writeToParcel produced them. Inside one argument, the flag read runs before the
     * value read.
     */
    class Creator : Parcelable.Creator<UserRegistrationDTO> {
        override fun createFromParcel(parcel: Parcel): UserRegistrationDTO {
            // Example trace: if the birthDay flag reads 0, its value read is skipped, so the next
            // readInt is the birthMonth flag. parcelableCreator from kotlinx.parcelize supplies
            // the reputation type's creator.
            return UserRegistrationDTO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<AccertifyReputationDTO>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Used by the framework when it unparcels arrays of this type; every slot starts out null.
         */
        override fun newArray(size: Int): Array<UserRegistrationDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegistrationDTO> = Creator()
    }
}
