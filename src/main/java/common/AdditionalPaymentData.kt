package common

import com.jaldara.emea.history_kmm.data.vo.AdditionalPaymentDataEntity
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList

// Keys of the extra payment data some payment types carry (KNET bank references).
enum class AdditionalPaymentDataKeys { KNET_BANK_REFERENCE_KEY, KNET_PAYMENT_ID_KEY }

/** Stores the map as key/value rows, keyed by the enum name. */
fun Map<AdditionalPaymentDataKeys, String>.toRealmList(): RealmList<AdditionalPaymentDataEntity> =
    map { (key, value) -> AdditionalPaymentDataEntity().also { it.key = key.name; it.value = value } }.toRealmList()

/** Reads the rows back; rows with an unknown key are dropped. */
fun toAdditionalDataMap(rows: List<AdditionalPaymentDataEntity>): Map<AdditionalPaymentDataKeys, String> =
    rows.mapNotNull { row -> AdditionalPaymentDataKeys.entries.firstOrNull { it.name == row.key }?.let { it to row.value } }.toMap()
