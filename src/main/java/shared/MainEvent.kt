package shared

import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.order_kmm.data.vo.ProductId

/** Where the main screen goes for a deep link or an event of its view model. */
sealed class MainEvent {
    data class OpenInboxMessage(val selection: InboxMessageSelectionModel) : MainEvent()
    data class OpenProduct(val productId: ProductId?, val reference: String?) : MainEvent()
    object LaunchPermission : MainEvent()
    object OpenStores : MainEvent()
    object OpenHome : MainEvent()
    object OpenOrder : MainEvent()
    object OpenPayment : MainEvent()
    object OpenCards : MainEvent()
    object OpenHelp : MainEvent()
    object OpenRewards : MainEvent()
}
