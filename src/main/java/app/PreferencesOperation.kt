package app

import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO

/** The user's order preferences (drink size, milk, extra shots). */
interface PreferencesOperation {
    suspend fun getOrderPreferences(): OrderPreferencesDTO

    suspend fun updateOrderPreferences(orderPreferencesDTO: OrderPreferencesDTO): OrderPreferencesDTO
}
