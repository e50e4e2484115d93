/*
 * Assembles a ServiceBundleImpl from the locator. The context and two sources are resolved at
 * once, while four dependencies are wrapped in Kotlin lazy, so each is resolved only when its
 * value is first read. Until then, the deferred ones cost nothing and cannot fail.
 */
package o

internal object ServiceFactory : Function2<ServiceLocator, ServiceParams, ServiceBundle> {
    override fun invoke(os: ServiceLocator, e: ServiceParams): ServiceBundle = createService(os, e)
    
    fun createService(os: ServiceLocator, e: ServiceParams): ServiceBundle {
        val context = os.getContext()
        // Default lazy is synchronized, so concurrent first reads resolve the value once.
        val rewardStatusRepository = lazy { os.resolve(RewardStatusRepository::class, null, null) }
        val paymentDataSource = lazy { os.resolve(PaymentDataSource::class, null, null) }
        val spans = lazy { os.resolve(Spans::class, null, null) }
        val storeRepository = lazy { os.resolve(StoreRepository2::class, null, null) }
        val chipDrawable = os.resolve(ChipDrawableSource::class, null, null)
        val maxZoomSource = os.resolve(MaxZoomSource::class, null, null)
        
        return ServiceBundleImpl(
            context = context,
            lazyRewardStatusRepository = rewardStatusRepository,
            lazyPaymentDataSource = paymentDataSource,
            lazySpans = spans,
            lazyStoreRepository = storeRepository,
            chipDrawable = chipDrawable,
            maxZoomSource = maxZoomSource
        )
    }
}
