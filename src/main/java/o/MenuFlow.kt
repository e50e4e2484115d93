/*
 * Adapts a stream of Realm single-object query changes into a plain Flow of MenuEntity, using
 * SingleQueryCollector to unwrap each change as it is collected.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

import io.realm.kotlin.notifications.SingleQueryChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class to provide type-safe Flow for MenuEntity.
 */
class MenuFlow(private val flow: Flow<SingleQueryChange<MenuEntity>>) : Flow<MenuEntity> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<MenuEntity>) {
        flow.collect(SingleQueryCollector(collector))
    }
}
