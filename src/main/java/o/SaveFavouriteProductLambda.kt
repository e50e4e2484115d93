package o

import com.jaldara.emea.order_kmm.data.vo.PostFavouriteProductDTO

internal class SaveFavouriteProductLambda(
    private val newFavouriteProduct: PostFavouriteProductDTO,
    private val orderRepository: OrderRepository,
    private val onlyLocal: Boolean
) {
    // Stores the favourite locally first; unless onlyLocal, posts it to the server,
    // stores the server's copy and then drops the local entity.
    suspend operator fun invoke() {
        val favouriteProduct = newFavouriteProduct.toFavourite().toEntity()
        val remoteSource = orderRepository.getRemoteSource()
        remoteSource.saveFavourite(favouriteProduct)
        // With onlyLocal the local entity stays and nothing is posted.
        if (onlyLocal) return
        val result = orderRepository.getFavouriteService().postFavourite(
            newFavouriteProduct
        )
        remoteSource.saveRemoteFavourite(
            result
        )
        // The local entity is deleted only after the server copy is stored. If the post or the
        // save throws, the local copy remains.
        remoteSource.deleteFavourite(favouriteProduct)
    }

}
