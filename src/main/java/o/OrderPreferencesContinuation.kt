/*
 * Sends updated order preferences to the order repository and returns whatever that call yields.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO

internal class OrderPreferencesContinuation(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(orderPreferencesDTO: OrderPreferencesDTO): Any? = orderRepository.updateOrderPreferences(
        orderPreferencesDTO
    )
}
