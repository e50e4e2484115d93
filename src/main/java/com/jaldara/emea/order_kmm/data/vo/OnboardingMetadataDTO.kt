/*
 * Holds onboarding metadata for sizes, beans and milk choices, each keyed by id, and turns it into
 * two other forms. toEntity copies every map into Realm lists of entities. toToggleStates builds
 * onboarding view data from milk choices, sizes and a fixed shots list. It marks each option
 * selected from the given order preferences, or from its default flag when none is set.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import o.TranslationMapper

@Serializable
data class OnboardingMetadataDTO(
    val sizes: Map<String, OnboardingSizeDTO>,
    val beans: Map<String, OnboardingOptionDTO>,
    val milkChoices: Map<String, OnboardingOptionDTO>
) {

    /**
     * Each map key becomes an entity id, and each translation is converted with its own toEntity.
     * Entries keep map iteration order: sortOrder is only copied and is never applied here.
     */
    fun toEntity(): OnboardingMetadataEntity {
        return OnboardingMetadataEntity().apply {
            // An entity is built for every size key, then only those whose id is TALL,
            // GRANDE or VENTI are kept. Any other size is dropped without an error.
            sizes = this@OnboardingMetadataDTO.sizes.map { (key, value) -> key to value }
                .map {
                    OnboardingSizeEntity().apply {
                        id = it.first
                        translations = it.second.translations.map { product ->
                            product.toEntity()
                        }.toRealmList()
                        sortOrder = it.second.sortOrder
                        default = it.second.default
                    }
                }
                .filter { it.id in listOf("TALL", "GRANDE", "VENTI") }
                .toRealmList()
            // Beans are copied without any id filter, so every key in the map ends up stored.
            beans = this@OnboardingMetadataDTO.beans.map { (key, value) -> key to value }.map {
                OnboardingOptionEntity().apply {
                    id = it.first
                    translations = it.second.translations.map { product ->
                        product.toEntity()
                    }.toRealmList()
                    sortOrder = it.second.sortOrder
                    sku = it.second.sku
                    // The entity's default flag takes the DTO's default value, not a user choice.
                    default = it.second.isDefault
                }
            }.toRealmList()
            // Milk choices take the same shape as beans and are likewise unfiltered.
            milkChoices = this@OnboardingMetadataDTO.milkChoices.map { (key, value) -> key to value }.map {
                OnboardingOptionEntity().apply {
                    id = it.first
                    translations = it.second.translations.map { product ->
                        product.toEntity()
                    }.toRealmList()
                    sortOrder = it.second.sortOrder
                    sku = it.second.sku
                    default = it.second.isDefault
                }
            }.toRealmList()
        }
    }

    /**
     * Returns exactly three entries in a fixed order: milk, sizes, then shots. A null preferences
     * object behaves like one whose fields are all null, so defaults drive selection.
     */
    fun toToggleStates(orderPreferences: OrderPreferencesDTO?): List<OnboardingViewData> {
        // data mapping for milk choices
        val milkData = milkChoices.entries.sortedWith(OptionOrderComparator()).map {
            // The option id is the sku, not the map key. An option is selected when its sku
            // matches the milk preference, or when there is no milk preference and it is a
            // default. With no preference and two defaults, both come out selected; a preference
            // matching no sku selects none.
            OnboardingMilkOptionViewData(
                id = it.value.sku,
                translation = TranslationMapper.toTranslationDTO(it.value.translations, it.key),
                isDefault = it.value.isDefault,
                selected = it.value.sku == orderPreferences?.milk || (orderPreferences?.milk == null && it.value.isDefault)
            )
        }
        val milkChoicesList = OnboardingViewData.MOP.OnboardingMilkViewData(options = milkData)

        // data mapping for sizes
        val sizesList = sizes.entries.sortedWith(SizeOrderComparator()).map {
            // Only TALL, GRANDE and VENTI have label keys. Any other size key throws and ends the
            // whole call, whereas toEntity drops such sizes.
            val keys = when (it.key) {
                "TALL" -> listOf(
                    StringResource("Onboarding_MOP_Tall_Shots_Label"),
                    StringResource("Onboarding_MOP_Tall_Volume_Label"),
                )
                "GRANDE" -> listOf(
                    StringResource("Onboarding_MOP_Grande_Shots_Label"),
                    StringResource("Onboarding_MOP_Grande_Volume_Label"),
                )
                "VENTI" -> listOf(
                    StringResource("Onboarding_MOP_Venti_Shots_Label"),
                    StringResource("Onboarding_MOP_Venti_Volume_Label"),
                )

                else -> throw NullPointerException("Unsupported size")
            }
            // Here the id is the size key itself. Selection compares drinkSize with the key and
            // uses the same default fallback as milk.
            OnboardingSizeOptionViewData(
                id = it.key,
                translation = TranslationMapper.toTranslationDTO(it.value.translations, it.key),
                shotsLabel = keys[0],
                volumeLabel = keys[1],
                isDefault = it.value.default,
                selected = it.key == orderPreferences?.drinkSize || (orderPreferences?.drinkSize == null && it.value.default)
            )
        }
        val sizesData = OnboardingViewData.MOP.OnboardingSizeViewData(options = sizesList)

        // data mapping for shots
        val shots = listOf(
            OnboardingShotOptionViewData(
                id = 0,
                label = StringResource("Onboarding_MOP_Shots_Nothing_Label"),
                image = "ic_onboarding_default_shot",
                isDefault = true,
                selected = (
                    orderPreferences?.extraShots == 0 ||
                        orderPreferences?.extraShots == null
                    )
            ),
            OnboardingShotOptionViewData(
                id = 1,
                label = StringResource("Onboarding_MOP_Shots_OneExtra_Label"),
                image = "ic_onboarding_single_shot",
                isDefault = false,
                selected = orderPreferences?.extraShots == 1
            ),
            OnboardingShotOptionViewData(
                id = 2,
                label = StringResource("Onboarding_MOP_Shots_TwoExtra_Label"),
                image = "ic_onboarding_double_shot",
                isDefault = false,
                selected = orderPreferences?.extraShots == 2
            )
        )

        // Shots have fixed ids 0 to 2. A missing or zero extraShots selects the first, 1 and 2
        // select their own, and any other value selects none. selectedSize falls back from the
        // first selected size to the first default, then to the first entry, so an empty sizes map
        // makes options[0] throw.
        return listOf(
            milkChoicesList,
            sizesData,
            OnboardingViewData.MOP.OnboardingShotsViewData(
                options = shots,
                selectedSize = sizesData.options.firstOrNull { it.selected }
                    ?: sizesData.options.firstOrNull { it.isDefault } ?: sizesData.options[0]
            )
        )
    }
}
