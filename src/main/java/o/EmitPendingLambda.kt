package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the pending source's flow when [value] is true, otherwise an empty flow.
 */
class EmitPendingLambda(private val repo: MenuRepository) {
    /**
     * False emits nothing; true suspends here until the pending source's flow completes.
     */
    suspend operator fun FlowCollector<List<MenuEntity>>.invoke(value: Boolean) = emitAll(if (value) repo.pendingSource().observe() else flowOf())
}
