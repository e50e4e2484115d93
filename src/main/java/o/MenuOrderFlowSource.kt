/*
 * Use case that asks the repository for menu entities matching the given menuId and menuType and
 * wraps them in MenuMappedFlow, so conversion goes through MenuCollector's toOrderMenuViewData.
 */
package o

import kotlinx.coroutines.flow.Flow

class MenuOrderFlowSource(private val repository: o.OrderRepository): UseCase<InnerMenuParams, Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>> {

    override fun invoke(params: InnerMenuParams) = menuOrderFlow(params)

    fun menuOrderFlow(params: InnerMenuParams): Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>> =
        MenuMappedFlow(repository.menuEntities(params.menuId, params.menuType))
}
