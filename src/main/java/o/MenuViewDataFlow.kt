/*
 * Wraps the repository's menu flow for a given query in MenuMappedFlow; observe just delegates to
 * menuFlow, so both return the same flow.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.flow.Flow

class MenuViewDataFlow(private val repository: OrderRepository) : FlowUseCase<MenuQuery, Flow<List<OrderMenuViewData>>> {

    override fun observe(p: MenuQuery): Flow<List<OrderMenuViewData>> {
        return menuFlow(p)
    }

    fun menuFlow(p: MenuQuery): Flow<List<OrderMenuViewData>> {
        return MenuMappedFlow(repository.observeMenu(p))
    }
}
