/*
 * Prefers the entity's write result; if that is null, falls back to the product's writeToParcel.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity

suspend fun writeEntityWithProduct(entity: MenuEntity?, product: ProductEntity?): CustomisationMapper?{
    return entity?.write() ?: product?.writeToParcel()
}
