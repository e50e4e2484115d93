/*
 * Suspending API calls for receipt pages and favourite products.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.PostFavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.ReceiptsPaginatedDTO

/** Receipts and favourite products. */
interface OrderQuery {
    /**
     * OrderDataRepository passes null for ifModifiedSince and reads the page's paging data.
     */
    suspend fun fetchReceipts(offset: Int, ifModifiedSince: String?): ReceiptsPaginatedDTO

    suspend fun addFavourite(body: PostFavouriteProductDTO): FavouriteProductDTO

    suspend fun removeFavourite(productId: String)
}
