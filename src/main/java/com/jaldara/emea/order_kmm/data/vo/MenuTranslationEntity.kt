package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmObject

// One language's name of a menu entry, size or bean; diacriticName is the name without accents, for search.
class MenuTranslationEntity : RealmObject {
    var language: String = ""
    var name: String = ""
    var diacriticName: String = ""
}
