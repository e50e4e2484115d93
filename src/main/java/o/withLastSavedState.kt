/*
 * Holds store details as a closed set of four value types: an address, a phone number, a list of
 * amenities and a list of opening days. The address and phone variants also implement getCardInfo,
 * each pairing a subtitle string with an Intent action constant, while the two list variants only
 * wrap their list. Every variant hand-writes equals, hashCode and toString over its private
 * backing values, so instances compare by content, and a when over withLastSavedState can cover
 * all four cases without an else branch.
 */
package o

import android.content.Intent
import com.jaldara.emea.base_kmm.data.vo.Day
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

sealed class withLastSavedState {
    /**
     * Every constructor value is private; name and streetAddressLine3 have no public getter yet
     * still count in equals, hashCode and toString.
     */
    class StoreAddressViewData(
        private val name: String,
        private val streetAddressLine1Value: String,
        private val streetAddressLine2Value: String,
        private val streetAddressLine3: String,
        private val cityValue: String,
        private val locationValue: LatLngDTO,
        private val postalCodeValue: String,
        private val storeLinkValue: getPaymentMethodToken
    ) : withLastSavedState(), getCardInfo {

        // Link built from the store's coordinates and name
        override  val subtitle: String
            get() = setRippleColor.buildUri(locationValue.latitude, locationValue.longitude, name)
        /**
         * ACTION_VIEW goes with the coordinate link in subtitle, while the phone variant uses a
         * dial action instead.
         */
        override  val action: String
            get() =  Intent.ACTION_VIEW
        val streetAddressLine1: String
            get() = streetAddressLine1Value
        val streetAddressLine2: String
            get() = streetAddressLine2Value
        val city: String
            get() = cityValue
        val location: LatLngDTO
            get() = locationValue
        val postalCode: String
            get() = postalCodeValue
        val storeLink: getPaymentMethodToken
            get() = storeLinkValue

        /**
         * Two addresses match only when all eight values match; location and storeLink rely on the
         * equals of LatLngDTO and getPaymentMethodToken.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreAddressViewData) return false
            return name == other.name &&
                streetAddressLine1Value == other.streetAddressLine1Value &&
                streetAddressLine2Value == other.streetAddressLine2Value &&
                streetAddressLine3 == other.streetAddressLine3 &&
                cityValue == other.cityValue &&
                locationValue == other.locationValue &&
                postalCodeValue == other.postalCodeValue &&
                storeLinkValue == other.storeLinkValue
        }

        /**
         * Folds the same eight values in the order equals checks them, so equal objects hash
         * alike; with two values hashing to 1 and 2 the fold gives 1*31+2 = 33, and Int overflow
         * simply wraps.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + streetAddressLine1Value.hashCode()
            result = result * 31 + streetAddressLine2Value.hashCode()
            result = result * 31 + streetAddressLine3.hashCode()
            result = result * 31 + cityValue.hashCode()
            result = result * 31 + locationValue.hashCode()
            result = result * 31 + postalCodeValue.hashCode()
            result = result * 31 + storeLinkValue.hashCode()
            return result
        }

        override fun toString(): String =
            "StoreAddressViewData(name=$name, streetAddressLine1=$streetAddressLine1Value, " +
                "streetAddressLine2=$streetAddressLine2Value, streetAddressLine3=$streetAddressLine3, " +
                "city=$cityValue, location=$locationValue, postalCode=$postalCodeValue, storeLink=$storeLinkValue)"
    }
    /**
     * The number is kept exactly as passed, with no trimming or checking, so an empty string
     * yields the subtitle tel: with nothing after it.
     */
    class StorePhoneNumber( phoneNumber: String) : withLastSavedState(), getCardInfo {
        private val phoneNumberValue = phoneNumber

        val phoneNumber: String
            get() = phoneNumberValue

        // Dial link for the phone number
        override  val subtitle: String
            get() = "tel:$phoneNumberValue"

        override  val action: String
            get() = Intent.ACTION_DIAL

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StorePhoneNumber) return false
            // Compares the raw strings, so 555 1234 and 5551234 count as different numbers.
            return phoneNumberValue == other.phoneNumberValue
        }

        override fun hashCode(): Int = phoneNumberValue.hashCode()

        override fun toString(): String = "StorePhoneNumber(phoneNumber=$phoneNumberValue)"
    }
    class StoreAmenities( list: List<addTextModuleData>) : withLastSavedState() {
        private val storeFeaturesValue = list
        val storeFeatures: List<addTextModuleData>
            get() = storeFeaturesValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreAmenities) return false
            // List equality goes element by element in order, so the same features in another
            // order are unequal.
            return storeFeaturesValue == other.storeFeaturesValue
        }

        override fun hashCode(): Int = storeFeaturesValue.hashCode()

        override fun toString(): String = "StoreAmenities(storeFeatures=$storeFeaturesValue)"
    }
    class StoreHours( list: List<Day>) : withLastSavedState() {
        private val daysValue = list
        val days: List<Day>
            get() = daysValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreHours) return false
            // Same list rule as StoreAmenities: equal only for the same days in the same order.
            return daysValue == other.daysValue
        }

        override fun hashCode(): Int = daysValue.hashCode()

        override fun toString(): String = "StoreHours(days=$daysValue)"
    }
}
