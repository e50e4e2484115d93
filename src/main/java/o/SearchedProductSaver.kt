/*
 * Run as a Realm write block, stores the given product ids as one SearchedProduct stamped with the
 * current epoch milliseconds.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SearchedProduct
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Clock

internal class SearchedProductSaver(
    private val ids: List<String>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        saveSearchedProduct(realm)
    }

    fun saveSearchedProduct(realm: MutableRealm) {
        realm.copyToRealm(
            SearchedProduct().apply {
                this.productIds =  ids.toRealmList()
                this.updateTime = Clock.System.now().toEpochMilliseconds()
            },
            UpdatePolicy.ALL
        )
    }
}
