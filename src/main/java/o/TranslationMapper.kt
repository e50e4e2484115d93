package o

import com.jaldara.emea.order_kmm.data.vo.ProductTranslationDTO
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

object TranslationMapper {

    // Starts from the fallback text and adds one entry per locale whose picked text is not blank.
    fun toTranslationDTO(
        list: List<ProductTranslationDTO>,
        fallback: String,
        picker: (ProductTranslationDTO) -> String = { dto -> dto.name ?: "" }
    ) = TranslationDTO(
        translations = mutableMapOf(
            "default" to fallback,
        ).apply {
            // A later entry with the same locale overwrites an earlier one, and a "default" locale
            // replaces the fallback. Entries with a null locale share one key.
            list.forEach { elementDTO: ProductTranslationDTO ->
                if (picker.invoke(elementDTO).isBlank().not())
                    set(
                        key = elementDTO.language ?: "",
                        value = picker.invoke(elementDTO)
                    )
            }
        }
    )
}
