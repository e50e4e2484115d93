package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import o.PairBase
import o.ResourceEntry
import o.TranslatedResource
import o.TranslationEntry
import o.TranslationMapper

@Serializable
data class OnboardingMetadataDTO(
    val sizes: Map<String, OnboardingSizeDTO>,
    val beans: Map<String, OnboardingOptionDTO>,
    val milkChoices: Map<String, OnboardingOptionDTO>
) {

    fun toEntity(): OnboardingMetadataEntity {
        return OnboardingMetadataEntity().apply {
            // An entity is built for every size key, then only those whose sizeName is TALL,
            // GRANDE or VENTI are kept. Any other size is dropped without an error.
            sizes = this@OnboardingMetadataDTO.sizes.map { (key, value) -> key to value }
                .map {
                    OnboardingSizeEntity().apply {
                        id = it.first
                        products = it.second.products.map { product ->
                            product.toEntity()
                        }.toRealmList()
                        shotCount = it.second.shotCount
                        default = it.second.default
                    }
                }
                .filter { it.sizeName in listOf("TALL", "GRANDE", "VENTI") }
                .toRealmList()
            beans = this@OnboardingMetadataDTO.beans.map { (key, value) -> key to value }.map {
                OnboardingOptionEntity().apply {
                    id = it.first
                    translations = it.second.translations.map { product ->
                        product.toEntity()
                    }.toRealmList()
                    sortOrder = it.second.sortOrder
                    name = it.second.name
                    // The entity's selected flag takes the DTO's enabled value, not a user choice.
                    selected = it.second.enabled
                }
            }.toRealmList()
            milkChoices = this@OnboardingMetadataDTO.milkChoices.map { (key, value) -> key to value }.map {
                OnboardingOptionEntity().apply {
                    id = it.first
                    translations = it.second.translations.map { product ->
                        product.toEntity()
                    }.toRealmList()
                    sortOrder = it.second.sortOrder
                    name = it.second.name
                    selected = it.second.enabled
                }
            }.toRealmList()
        }
    }

    fun toToggleStates(orderPreferences: OrderPreferencesDTO?): List<PairBase> {
        // data mapping for milk choices
        val milkData = milkChoices.entries.sortedWith(OptionOrderComparator()).map {
            TranslationEntry(
                id = it.value.name,
                translation = TranslationMapper.translationOf(it.value.translations, it.key),
                enabled = it.value.enabled,
                selected = it.value.name == orderPreferences?.name || (orderPreferences?.name == null && it.value.enabled)
            )
        }
        val milkChoicesList = PairBase.Section.ListSlot(items = milkData)

        // data mapping for sizes
        val sizesList = sizes.entries.sortedWith(SizeOrderComparator()).map {
            // keys[0] is the shot label and keys[1] the volume label. Any size key other than the
            // three listed throws and stops the whole mapping.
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
            TranslatedResource(
                id = it.key,
                translation = TranslationMapper.translationOf(it.value.products, it.key),
                shotCount = keys[0],
                mlVolume = keys[1],
                default = it.value.default,
                selected = it.key == orderPreferences?.sizeKey || (orderPreferences?.sizeKey == null && it.value.default)
            )
        }
        val sizesData = PairBase.Section.Observer(items = sizesList)

        // data mapping for shots
        val shots = listOf(
            ResourceEntry(
                id = 0,
                translation = StringResource("Onboarding_MOP_Shots_Nothing_Label"),
                icon = "ic_onboarding_default_shot",
                callbackIfNotDisabled = true,
                enabled = (
                    orderPreferences?.extraShots == 0 ||
                        orderPreferences?.extraShots == null
                    )
            ),
            ResourceEntry(
                id = 1,
                translation = StringResource("Onboarding_MOP_Shots_OneExtra_Label"),
                icon = "ic_onboarding_single_shot",
                callbackIfNotDisabled = false,
                enabled = orderPreferences?.extraShots == 1
            ),
            ResourceEntry(
                id = 2,
                translation = StringResource("Onboarding_MOP_Shots_TwoExtra_Label"),
                icon = "ic_onboarding_double_shot",
                callbackIfNotDisabled = false,
                enabled = orderPreferences?.extraShots == 2
            )
        )

        // Sections are returned in this order: milk, sizes, shots.
        return listOf(
            milkChoicesList,
            sizesData,
            PairBase.Section.Selection(
                items = shots,
                selectedItem = sizesData.items.firstOrNull { it.isSelected }
                    ?: sizesData.items.firstOrNull { it.isDefault } ?: sizesData.items[0]
            )
        )
    }
}
