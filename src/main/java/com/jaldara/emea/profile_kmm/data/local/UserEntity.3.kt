package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.types.RealmObject

/**
 * Every property has a default, so Realm can construct it empty.
 */
open class UserEntity : RealmObject {

    var isFlag: Boolean = true
    var gender: String? = null
    var profession: String? = null
    var nationality: String? = null
}
