/*
 * Deletes every stored favorite product, receipt and order preference inside one Realm write
 * transaction, so all three deletions are applied together.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

public suspend fun deleteRealmData() {
        getRealm().write {
            delete(query<FavoriteProductEntity>())
            delete(query<ReceiptEntity>())
            delete(query<OrderPreferencesEntity>())
        }
    }
