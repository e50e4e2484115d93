/*
 * Realm-stored record of the last review prompt time, the reviewed version and a consecutive order
 * count; every field starts as null.
 */
package com.jaldara.emea.base_kmm.data.appreview

import io.realm.kotlin.types.RealmObject

open class AppReviewEntity : RealmObject {
    var timestampWhenLastAsked: Long? = null
    var versionWhenSuccessfullyReviewed: String? = null
    var consecutiveSuccessfulOrderCount: Int? = null
}
