/*
 * True for an option equal, by the Option type's equals, to the selected option of the dropdown
 * captured at construction; invoke delegates to matches.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal class DropdownOptionMatchLambda(
    private val dropdown: CustomisationViewData.ProductOption.Dropdown
) : (CustomisationViewData.ProductOption.Dropdown.Option) -> Boolean {
    override operator fun invoke(option: CustomisationViewData.ProductOption.Dropdown.Option): Boolean =
        matches(option)

    fun matches(option: CustomisationViewData.ProductOption.Dropdown.Option): Boolean =
        option == dropdown.selectedOption
}
