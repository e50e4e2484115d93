package data

import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO
import com.jaldara.emea.order_kmm.data.vo.MenuDTO

/** The reward status and the menu of a market (or of one store). */
interface OrderRepository {
    suspend fun getRewardStatus(): RewardStatusDTO

    suspend fun getMenu(marketName: String, storeNumber: String, featured: Boolean, menuType: String): MenuDTO
}
