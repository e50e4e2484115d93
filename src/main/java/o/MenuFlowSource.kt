/*
 * Use case that turns the repository's menus() flow into OrderMenuViewData lists by wrapping it in
 * MenuMappedFlow, which converts through MenuCollector.
 */
package o

import kotlinx.coroutines.flow.Flow

class MenuFlowSource(private val repository: o.OrderRepository): UseCase<Unit, Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>> {

    override fun invoke(params: Unit) = menuFlow(params)

    fun menuFlow(params: Unit): Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>> =
        MenuMappedFlow(repository.menus())
}
