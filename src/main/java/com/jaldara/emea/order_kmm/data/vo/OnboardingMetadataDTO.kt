package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingMetadataDTO(
    val sizes: Map<String, OnboardingSizeDTO>,
    val beans: Map<String, OnboardingOptionDTO>,
    val milkChoices: Map<String, OnboardingOptionDTO>
) {

    fun toEntity(): OnboardingMetadataEntity {
        return OnboardingMetadataEntity().apply {
            // One entity per size key, in the map's order.
            sizes = this@OnboardingMetadataDTO.sizes.map { (key, value) ->
                OnboardingSizeEntity().apply {
                    id = key
                    translations = value.translations.map { it.toEntity() }.toRealmList()
                    sortOrder = value.sortOrder
                    default = value.default
                }
            }.toRealmList()
            beans = this@OnboardingMetadataDTO.beans.map { (key, value) -> value.toEntity(key) }.toRealmList()
            milkChoices = this@OnboardingMetadataDTO.milkChoices.map { (key, value) -> value.toEntity(key) }.toRealmList()
        }
    }

    private fun OnboardingOptionDTO.toEntity(key: String) = OnboardingOptionEntity().apply {
        id = key
        translations = this@toEntity.translations.map { it.toEntity() }.toRealmList()
        sortOrder = this@toEntity.sortOrder
        sku = this@toEntity.sku
        default = isDefault
    }

    /**
     * The milk, size and shot steps of the order preferences, each option selected from the
     * saved preferences or, with none saved, from the option marked default.
     */
    fun toToggleStates(orderPreferences: OrderPreferencesDTO?): List<OnboardingViewData> {
        // data mapping for milk choices
        val milkData = milkChoices.entries.sortedWith(OptionOrderComparator()).map {
            OnboardingMilkOptionViewData(
                id = it.value.sku,
                translation = it.value.translations.toDtoTranslation(it.key),
                isDefault = it.value.isDefault,
                selected = it.value.sku == orderPreferences?.milk || (orderPreferences?.milk == null && it.value.isDefault)
            )
        }

        // data mapping for sizes: the shot and volume labels are named after the size key.
        val sizesList = sizes.entries.sortedWith(SizeOrderComparator()).map {
            val name = it.key.replaceFirstChar { c -> c.uppercase() }
            OnboardingSizeOptionViewData(
                id = it.key,
                translation = it.value.translations.toDtoTranslation(it.key),
                shotsLabel = StringResource("Onboarding_MOP_${name}_Shots_Label"),
                volumeLabel = StringResource("Onboarding_MOP_${name}_Volume_Label"),
                isDefault = it.value.default,
                selected = it.key == orderPreferences?.drinkSize || (orderPreferences?.drinkSize == null && it.value.default)
            )
        }

        // data mapping for shots
        val shots = listOf(
            OnboardingShotOptionViewData(0, StringResource("Onboarding_MOP_Shots_Nothing_Label"), "ic_onboarding_default_shot", true,
                orderPreferences?.extraShots == 0 || orderPreferences?.extraShots == null),
            OnboardingShotOptionViewData(1, StringResource("Onboarding_MOP_Shots_OneExtra_Label"), "ic_onboarding_single_shot", false,
                orderPreferences?.extraShots == 1),
            OnboardingShotOptionViewData(2, StringResource("Onboarding_MOP_Shots_TwoExtra_Label"), "ic_onboarding_double_shot", false,
                orderPreferences?.extraShots == 2)
        )

        // Sections are returned in this order: milk, sizes, shots.
        return listOf(
            OnboardingViewData.MOP.OnboardingMilkViewData(options = milkData),
            OnboardingViewData.MOP.OnboardingSizeViewData(options = sizesList),
            OnboardingViewData.MOP.OnboardingShotsViewData(
                options = shots,
                selectedSize = sizesList.firstOrNull { it.selected }
                    ?: sizesList.firstOrNull { it.isDefault } ?: sizesList[0]
            )
        )
    }
}
