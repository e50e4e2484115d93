/*
 * Builds a tax line from a receipt tax entity.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptTaxesEntity

object TaxLineMapper {
    fun fromEntity(source: ReceiptTaxesEntity): TaxLine {
        // A missing rate becomes 0.0 and a missing name becomes empty text.
        val taxRate = source.taxRate ?: 0.0
        val taxRateName = source.localTaxRateName.orEmpty()

        return TaxLine(
            rate = taxRate,
            name = taxRateName
        )
    }
}
