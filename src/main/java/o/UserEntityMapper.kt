package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import model.UserProfile

/**
 * Mapper: UserProfile -> UserEntity
 */
object UserEntityMapper {

    @JvmStatic
    fun toEntity(record: UserProfile): UserEntity {
        val entity = UserEntity()
        entity.exId = record.exId
        entity.email = record.email
        entity.firstName = record.firstName
        entity.lastName = record.lastName
        entity.dni = record.dni
        // A missing birth date is stored as an empty string, so this field is never null after
        // mapping.
        entity.birthDate = record.birthDate ?: ""
        // The token is always cleared, whatever the record holds.
        entity.userTokenVisaNet = null
        entity.gender = record.gender
        entity.nationality = record.nationality
        entity.favoriteBeverage = record.favoriteBeverage
        entity.maritalStatus = record.maritalStatus
        entity.generalEmailCommunicationRequired = record.generalEmailCommunicationRequired
        entity.personalizedEmailCommunicationRequired = record.personalizedEmailCommunicationRequired
        entity.birthDay = record.birthDay ?: -1
        entity.birthMonth = record.birthMonth ?: -1
        entity.preferredLocale = record.preferredLocale
        entity.isPartner = record.isPartner

        return entity
    }

}
