/*
 * One onboarding size option: translation, shots and volume labels, plus default and selected
 * flags.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import kotlin.jvm.JvmField

data class OnboardingSizeOptionViewData(
    val id: String,
    val translation: TranslationDTO,
    @JvmField val shotsLabel: StringResource,
    @JvmField val volumeLabel: StringResource,
    val isDefault: Boolean,
    val selected: Boolean
)
