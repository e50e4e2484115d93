package o

import com.jaldara.emea.profile_kmm.data.local.UserEntity

/**
 * Mapper: UserRecord -> UserEntity
 */
object UserEntityMapper {

    @JvmStatic
    fun toEntity(record: o.UserRecord): UserEntity {
        val entity = UserEntity()
        entity.userId = record.userId
        entity.lastName = record.lastName
        entity.contactEmail = record.email
        entity.birthDate = record.birthDate
        entity.phone = record.phone
        // The token and profession are always cleared, whatever the record holds.
        entity.userTokenVisaNet = null
        entity.postalCode = record.postalCode
        entity.city = record.city
        entity.profession = null
        entity.favoriteBeverage = record.favoriteBeverage
        entity.maritalStatus = record.region
        entity.nationality = record.nationality
        entity.title = record.title
        entity.userType = record.userType
        // A null display name is stored as an empty string, so this field is never null after
        // mapping.
        entity.displayName = record.displayName ?: ""
        entity.createdAt = convertTimestamp(record.createdAt)
        entity.updatedAt = convertTimestamp(record.updatedAt)
        entity.version = record.version
        entity.extras = record.extras

        return entity
    }

}
