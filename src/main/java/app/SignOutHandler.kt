/*
 * Resets the syncer and clears the cart on every sign-out. Only when the basket is active does it
 * also refresh orders and load bias. Both branches then track SIGN_OUT and navigate from
 * user_logout to user_login.
 */
package app

/**
 * Handles a sign-out: resets local state, tracks the sign-out and navigates from logout to login.
 */
internal class SignOutHandler
constructor(
    private val basket: Basket,
    private val cartRepository: CartRepository,
    private val syncer: Syncer,
    private val router: Router,
    private val orderRepository: OrderRepository,
    private val bias: BiasLoader,
    private val analyticsTracker: AnalyticsTracker
) : EventHandler<Boolean> {

    override suspend fun handle(isBuilding: Boolean) {
        syncer.reset()
        cartRepository.clear()
        if (!basket.isActive()) {
            analyticsTracker.track(AnalyticsEvent.SIGN_OUT)
            router.navigate("user_logout", "user_login")
        } else {
            // Tracking and navigation follow only after both suspend calls return.
            orderRepository.refreshData()
            bias.loadBias()
            analyticsTracker.track(AnalyticsEvent.SIGN_OUT)
            router.navigate("user_logout", "user_login")
        }
    }
}
