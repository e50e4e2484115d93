package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

// Body of POST v1/me/products/favorites: the product and its customisations to keep as a favourite.
@Serializable
data class PostFavouriteProductDTO(val item: FavoriteProductItemDTO)
