/*
 * Turns a list of ProductBean into a BEAN-type Dropdown whose options are the beans' options, and
 * picks one of them by id.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption.Dropdown

object DropdownMapper {

    // Selects the option with the given id, falling back to the first one.
    fun toDropdown(
        list: List<ProductBean>,
        id: String
    ): Dropdown = run {
        val options = list.map { bean -> bean.option }
        // With options a and b, id "b" picks b and an unknown id picks a; an empty list throws.
        val option = options.find { option: Dropdown.Option -> option.id == id } ?: options.firstOrNull()
            ?: throw IllegalStateException("default option null")

        Dropdown(
            id         = option.id,
            name       = TranslationDTO("Bean"),
            option     = option,
            selected   = option,
            options    = options,
            optionType = Dropdown.Type.BEAN
        )
    }
}
