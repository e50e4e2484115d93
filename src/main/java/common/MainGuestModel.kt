package common

import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.order_kmm.data.vo.ProductId

/** The main screen as its tab fragments see it: the footer and where they can send the person. */
interface MainGuestModel : FragmentBinding {
    fun returnToCards() {}

    fun currentFragment(): Fragment?

    fun openStores()

    fun openOrder()

    fun openCards()

    fun openPayment()

    fun openCategory(menuId: Long)

    fun openCode(skuId: String)

    fun openReference(skuId: String)

    fun openProduct(productId: ProductId)

    fun showPersonalInfo()

    fun showPartnerNumber()

    fun openPaymentMethods()

    fun openEmailPreferences()

    fun reconfigureAccount()

    fun onRichContentButtonClick(button: RichContentButton)
}
