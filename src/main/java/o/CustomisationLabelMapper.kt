/*
 * Turns a product customisation into its label text, as a plain function value.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationDTO

object CustomisationLabelMapper : (ProductCustomisationDTO) -> CharSequence {
    override fun invoke(customisation: ProductCustomisationDTO): CharSequence {
        return customisation.label
    }
}
