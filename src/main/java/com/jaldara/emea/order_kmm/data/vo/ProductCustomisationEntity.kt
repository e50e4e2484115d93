package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList


import util.orZero

open class ProductCustomisationEntity : EmbeddedRealmObject {
    public var type: String = ""

    public var name: String = ""

    public var options: RealmList<ProductCustomisationOptionEntity> = realmListOf()

    public var translations: RealmList<ProductTranslationEntity> = realmListOf()

    public var defaultCount: Int = 0

    /**
     * -1 marks a bound the DTO did not supply.
     */
    public var minCount: Int = -1

    public var maxCount: Int = -1

    public var defaultChoice: ProductCustomisationOptionEntity? = null

    public var noValue: ProductCustomisationOptionEntity? = null

    public var firstAdd: Int = 1

    /** Fills this entity from [dto], resolving option ids through [toOptionEntity]. */
    public fun fromDto(
        dto: ProductDTO,
        toOptionEntity: Function1<Int, ProductCustomisationOptionEntity?>
    ): ProductCustomisationEntity = this.apply {
        type = dto.type ?: ""
        name = dto.name ?: ""
        // Resolved children come first, then the positive entity; ids the lookup maps to null are
        // dropped.
        options = (dto.children?.mapNotNull(toOptionEntity).orEmpty()
            .plus(dto.positiveEntity?.let(toOptionEntity)?.let { listOf(it) } ?: emptyList())).toRealmList()
        translations = dto.translations?.map { it.toEntity() }.orEmpty().toRealmList()
        defaultCount = dto.defaultCount.orZero()
        minCount = dto.minCount ?: -1
        maxCount = dto.maxCount ?: -1
        defaultChoice = dto.defaultChoice?.let(toOptionEntity)
        noValue = dto.noEntity?.let(toOptionEntity)
        firstAdd = dto.firstAdd ?: 1
    }

    /**
     * Only the exact type COUNTING maps to COUNTING; any other type becomes CHOICE. CHOICE
     * defaults to the default choice's sku as an Int, so sku "12" gives 12, while "A1" or no
     * choice gives 0.
     */
    public fun toDomain(): ProductCustomisation = ProductCustomisation(
        if (type == "COUNTING") CustomisationCodeDTO.COUNTING else CustomisationCodeDTO.CHOICE,
        translations.toTranslation(name),
        minCount,
        maxCount,
        firstAdd,
        options.map { it.toModel() },
        when (type) {
            "COUNTING" -> defaultCount
            else -> defaultChoice?.sku?.toIntOrNull() ?: 0
        },
        noValue?.toModel(),
        "",
        ""
    )
}
