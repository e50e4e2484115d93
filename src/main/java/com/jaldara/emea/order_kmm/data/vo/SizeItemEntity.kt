package com.jaldara.emea.order_kmm.data.vo

import persistence.EntityList
import persistence.entityListOf

class SizeItemEntity {
    var size: String = ""
    var translation: EntityList<MenuTranslationEntity> =
        entityListOf()
    var beans: List<BeanItemEntity> = emptyList()
    /**
     * productId stays null until set; the other fields default to empty.
     */
    var productId: String? = null
}
