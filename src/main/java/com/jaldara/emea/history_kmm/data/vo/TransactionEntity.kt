package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmObject

// The stored-value transaction of a history row (history.realm).
class TransactionEntity : RealmObject {
    var amount: Double? = 0.0
    var label: String? = null
    var title: String? = null
    var description: String? = null
    var category: String? = null
}
