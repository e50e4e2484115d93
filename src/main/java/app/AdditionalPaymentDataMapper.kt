package app

import com.jaldara.emea.history_kmm.data.vo.AdditionalPaymentDataEntity
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList

/**
 * Converts strongly-typed map with additional payment data to list of RM entities
 */
internal fun Map<AdditionalPaymentDataKey, String>.toRealmList(): RealmList<AdditionalPaymentDataEntity> {
    return mapToEntities(this)
}

/**
 * Converts list of RM objects with additional payment data to strongly-typed map
 */
internal fun RealmList<AdditionalPaymentDataEntity>.toMap(): Map<AdditionalPaymentDataKey, String> {
    return entitiesToMap(this)
}

/**
 * Converts single top-level map with additional payment data to list of RM entities
 */
fun Map<String, String>.stringMapToRealmList(): RealmList<AdditionalPaymentDataEntity> {
    val dataList = mutableListOf<AdditionalPaymentDataEntity>()
    for ((key, value) in this) {
        // Only the two KNET keys are kept, and any other key is dropped.
        when (key) {
            AdditionalPaymentDataKey.KNET_PAYMENT_ID_KEY.keyValue, AdditionalPaymentDataKey.KNET_BANK_REFERENCE_KEY.keyValue ->
                dataList.add(AdditionalPaymentDataEntity().apply {
                    this.key = key
                    fields = value
                })
        }
    }
    return dataList.toRealmList()
}

/**
 * Converts single top-level map with additional payment data to strongly-type map
 */
fun Map<String, String>.stringMapToTransactionMap(): Map<AdditionalPaymentDataKey, String> {
    // Goes through the entity list so the same KNET key filter applies before typing the keys.
    return entitiesToMap(stringMapToRealmList())
}

/**
 * Converts list of RM entities with additional payment data to strongly-type map
 */
private fun entitiesToMap(list: RealmList<AdditionalPaymentDataEntity>): Map<AdditionalPaymentDataKey, String> {
    // associateBy keeps the last entity when a key repeats, so each key ends up with one value.
    return list
        .associateBy { it.key }
        .mapKeys { AdditionalPaymentDataKey.fromKey(it.key) }
        .mapValues { it.value.fields }
}

/**
 * Converts a map with typed keys to entities to be saved in DB
 */
private fun mapToEntities(map: Map<AdditionalPaymentDataKey, String>): RealmList<AdditionalPaymentDataEntity> {
    val list = mutableListOf<AdditionalPaymentDataEntity>()
    for ((key, value) in map) {
        list.add(
            AdditionalPaymentDataEntity().apply {
                this.key = key.keyValue
                this.fields = value
            })
    }
    return list.toRealmList()
}
