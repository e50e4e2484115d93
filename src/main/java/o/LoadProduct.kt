/*
 * Finds the first menu entry offering a product, either as a size's own product or inside a size's
 * beans, and returns it with sizes narrowed to that product, or null if none matches.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.MenuEntity

suspend fun loadProduct(productId: String): CustomisationMapper? {
        return try {
            val product = getRealm()
                .query<MenuEntity> {
                    // A menu entry matches when either path holds the id; limit(1) then first()
                    // yields at most one entry, else null.
                    equalTo("sizes.product.productId", productId)
                    or()
                    equalTo("sizes.beans.product.productId", productId)
                    limit(1)
                }
                .first()
                .find()
            // Keep a size whose own product matches whole; otherwise keep only the beans matching
            // the product, then drop sizes left without beans
            product?.write()?.let {
                val sizes = it.sizes.map { size ->
                    if (size.productId == productId) size
                    else size.copy(beans = size.beans.filter { bean -> bean.productId == productId })
                }
                    .filter { bean -> bean.productId == productId || bean.beans.isNotEmpty() }
                it.copy(
                    sizes = sizes
                )
            }
        } catch (t: Throwable) {
            // Any failure in the query or the trimming surfaces as RealmDebugOnlyException,
            // carrying the cause's message and stack trace text.
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + t.message + "\n" + t.stackTraceToString())
        }
    }
