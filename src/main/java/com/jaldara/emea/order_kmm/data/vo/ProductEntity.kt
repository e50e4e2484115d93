/*
 * Persists a product in Realm and converts it between the ProductDTO received from outside and the
 * Product and ProductBean domain objects. fromDto overwrites every field in place, resolving child
 * ids through two lookups supplied by the caller. toProductWithSizes wraps the result of
 * toProductBean as a single size. Null DTO fields become empty strings, empty lists or false, so
 * the list fields always hold a list.
 */
package com.jaldara.emea.order_kmm.data.vo

import common.TextNormalizer
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import util.orFalse

class ProductEntity : RealmObject {
  @PrimaryKey
  @Index
  var productId: String? = null

  @Index
  var sku: String? = null

  var name: String = ""

  /**
   * Filled by fromDto with name after TextNormalizer has removed its diacritics.
   */
  var diacriticName: String = ""

  var groups: RealmList<ProductCustomisationGroupEntity> = realmListOf()

  var translations: RealmList<ProductTranslationEntity> = realmListOf()

  var dietaryLabels: RealmList<String> = realmListOf()

  var nutritionalData: NutritionalDataEntity? = null

  var productTags: RealmList<String> = realmListOf()

  var imageUrl: String? = null

  var showAllergenDisclaimer: Boolean = false

  var dateModified: Long = 0L

  /**
   * apply changes this instance and returns it, so an existing entity can be refilled. pk is
   * stored in dateModified and not used as a key.
   */
  fun fromDto(source: ProductDTO, pk: Long,
      produceProduct: (id: Int) -> ProductCustomisationEntity?,
      produceGroup: (id: Int) -> ProductCustomisationGroupEntity?): ProductEntity = apply {
    this.productId = source.productId
    this.sku = source.sku
    this.name = source.name ?: ""
    this.diacriticName = TextNormalizer.removeDiacritics(source.name ?: "")
    // Each id is tried as a group first and only then as a lone customisation. Ids that resolve to
    // neither are dropped, so groups can be shorter than source.children.
    this.groups = (source.children?.mapNotNull { id: Int ->
      produceGroup(id) ?: produceProduct(id)?.let { customisation ->
        // a lone customisation is wrapped in a group with a single sub-group
        ProductCustomisationGroupEntity().apply {
          subGroups = realmListOf(ProductCustomisationSubGroupEntity().apply {
            options = realmListOf(customisation)
          })
        }
      }
    } ?: emptyList()).toRealmList()
    this.translations = (source.translations?.map {
      it.toEntity()
    } ?: emptyList()).toRealmList()
    this.dietaryLabels = (source.dietaryLabels ?: emptyList()).toRealmList()
    this.nutritionalData = source.nutritionalData?.toEntity()
    this.productTags = (source.productTags ?: emptyList()).toRealmList()
    this.imageUrl = source.imageUrl
    this.showAllergenDisclaimer = source.showAllergenDisclaimer.orFalse()
    this.dateModified = pk
  }

  fun toProductWithSizes(): Product {
    val id = productId ?: ""
    val bean = toProductBean()
    // The product gets exactly one size entry, and that entry's bean list holds only this bean.
    // The two empty strings and the false flag are passed as they are.
    return Product(id, listOf(ProductSizeWithBeans(bean.bean, listOf(bean))), "", "",
        translations.toTranslation(name), false)
  }

  /**
   * A non-null customImageUrl takes precedence over the stored imageUrl, and image is "" when both
   * are null.
   */
  fun toProductBean(size: ProductSize = ProductSize(), customImageUrl: String? = null): ProductBean {
    return ProductBean(ProductId(productId ?: ""),
        sku ?: "",
        size,
        translations.toTranslation(name),
        image = customImageUrl ?: (imageUrl ?: ""),
        productGroups = groups.map {
      it.toTransport()
    },
        nutrition = nutritionalData?.toProductNutrition(),
        description = translations.toTranslation("") { description },
        dietaryLabels = dietaryLabels.toList(),
        allergens = translations.toTranslation("") { allergens.joinToString(", ") },
        showAllergensDisclaimer = showAllergenDisclaimer.orFalse())
  }
}
