package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

import kotlinx.coroutines.flow.FlowCollector

internal class MenuListCollector(
    private val downstream: FlowCollector<List<MenuEntity>>,
) : FlowCollector<MenuEntity?> {
    override suspend fun emit(value: MenuEntity?) {
        // A menu whose children are categories is replaced by those children; any other menu is emitted on its own.
        val list = if (value != null) {
            val categories = value.children
            // One CATEGORY child is enough: all children are then emitted, including any that are
            // not categories.
            if (categories.any { it.type == "CATEGORY" }) categories else listOf(value)
        } else emptyList()
        downstream.emit(list)
    }
}
