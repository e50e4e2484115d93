package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity

/**
 * The o.CustomisationMapper that FavouritesRepositoryImpl builds: a product entity (null when none
 * matched) with the menu entries holding it. o/CustomisationMapper.kt (left out) is another class
 * under this name.
 */
data class CustomisationMapper(val product: ProductEntity?, val menus: List<MenuEntity>)
