/*
 * Serves the billing address straight from the repository, and registers this instance with
 * BillingAddressProvider when started.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO

class BillingAddressSource(private val repository: PaymentDataRepository) :
    BillingAddressProvider {

    override suspend fun getBillingAddress(p1: Unit): BillingAddressDTO =
        repository.getBillingAddress()

    override fun start() {
        BillingAddressProvider.register(this)
    }
}
