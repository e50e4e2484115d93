/*
 * Builds a deferred factory for ActionRequest: invoking the object with a parseOs and a
 * parseEventExecutionException returns a Function0 that, each time it is called, resolves its
 * dependencies from the parseOs by class and assembles the request. The invoke override only
 * forwards to createFactory, and the second argument is never read. Inside the returned function
 * every constructor argument comes from its own os.resolve call, even where a type such as
 * AvailabilityRepository or getLocationBias is needed many times, so whether those share an
 * instance is up to the parseOs. Nothing is resolved when the factory is created, only when it
 * runs.
 */
package o

import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) records an arity of two, matching the Function2 it implements, so the object fits
 * wherever a two-argument function yielding a Function0<ActionRequest> is expected.
 */
internal object ComponentFactoryLambda : Lambda<Function0<ActionRequest>>(2), Function2<parseOs, parseEventExecutionException, Function0<ActionRequest>> {
    /**
     * Kotlin routes calls like ComponentFactoryLambda(os, e) here; it adds nothing beyond
     * createFactory.
     */
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Function0<ActionRequest> {
        return createFactory(p1, p2)
    }

    /**
     * Captures os in the returned closure; e is accepted to match the Function2 shape but is not
     * used. Calling createFactory twice gives two separate closures over the same os.
     */
    fun createFactory(os: parseOs, e: parseEventExecutionException): Function0<ActionRequest> {
        // Resolution runs in source order each time this lambda is invoked. Every call is
        // resolve(type, null, null) followed by an as cast, which throws if resolve yields null or
        // an object of another type, so one missing binding fails the whole build and no partly
        // built ActionRequest is returned.
        val factory: Function0<ActionRequest> = {
            val panoramaState = os.resolve(PanoramaState::class, null, null) as PanoramaState

            val enableDragToReorder = os.resolve(
                AvailabilityRepository::class,
                null,
                null
            ) as AvailabilityRepository
            val isUserInteractionEnabled = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val productFlowMapper = ProductFlowMapper(
                enableDragToReorder,
                isUserInteractionEnabled
            )

            val locationBias = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val availabilityRepository3 =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository

            val cartSyncRepository =
                CartSyncRepository(
                    locationBias,
                    availabilityRepository3
                )

            val pointToOrientation2 = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val availabilityRepository4 =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository

            val maxCheckoutCardWidth = CartAvailability(
                pointToOrientation2,
                availabilityRepository4
            )

            val pointToOrientation3 = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val id1 = ClearCartHandler(pointToOrientation3)

            val configuration = os.resolve(getPanoramaCamera::class, null, null) as getPanoramaCamera
            val functionToPath = os.resolve(
                AvailabilityRepository::class,
                null,
                null
            ) as AvailabilityRepository
            val refreshing = SubmitOrderUseCase(
                functionToPath
            )

            val id2 =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val maxCheckoutCardWidth2 = ChallengePossibilityChecker2(
                id2
            )

            val predicate = os.resolve(
                AvailabilityRepository::class,
                null,
                null
            ) as AvailabilityRepository
            val setPosition = PanoramaCompass(
                predicate
            )

            val next = os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val delegate = ReceiptUploader(
                next
            )

            val axis = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val setOrigin = PanoramaHeading(
                axis
            )

            val eta =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val createXyHandle = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val panoramaNavigator = PanoramaGestures(
                eta,
                createXyHandle
            )

            val previousCoordinate =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val id3 = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val user = PanoramaZoom(
                previousCoordinate,
                id3
            )

            val shopPlayResId = os.resolve(width::class, null, null) as width
            val child = os.resolve(ConfigStore::class, null, null) as ConfigStore
            val mutate = StoreConfirmationSync(
                child
            )

            val getHeight = os.resolve(getLocationBias::class, null, null) as getLocationBias
            val headerNavHeight =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val deviceOrientation = os.resolve(ConfigStore::class, null, null) as ConfigStore
            val cameraCoordinates =
                PanoramaNavigator(getHeight, headerNavHeight, deviceOrientation)

            val defaults = os.resolve(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
            val setController = os.resolve(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
            val response =
                os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val iAmFeelingLucky = ChallengeConfirmationSubmitter(
                response
            )

            val rating = os.resolve(AvailabilityRepository::class, null, null) as AvailabilityRepository
            val invalidateKey = ChallengePossibilityChecker(
                rating
            )

            val appCompatActivity = os.resolve(
                AvailabilityRepository::class,
                null,
                null
            ) as AvailabilityRepository
            val withValue = PaymentConfirmationSubmitter(
                appCompatActivity
            )

            val streetViewPanoramaOrientation = os.resolve(pointToOrientation::class, null, null) as pointToOrientation
            val userNavigationEnabled = os.resolve(isUserNavigationEnabled::class, null, null) as isUserNavigationEnabled
            val cameraTargetBounds = os.resolve(setPositionWithID::class, null, null) as setPositionWithID
            val startPosition = os.resolve(latLngBoundsForCameraTarget::class, null, null) as latLngBoundsForCameraTarget

            ActionRequest(
                panoramaState,
                productFlowMapper,
                cartSyncRepository,
                maxCheckoutCardWidth,
                id1,
                configuration,
                refreshing,
                maxCheckoutCardWidth2,
                setPosition,
                delegate,
                setOrigin,
                panoramaNavigator,
                user,
                shopPlayResId,
                invalidateKey,
                iAmFeelingLucky,
                mutate,
                cameraCoordinates,
                withValue,
                streetViewPanoramaOrientation,
                userNavigationEnabled,
                cameraTargetBounds,
                startPosition,
                defaults,
                setController
            )
        }
        // The value returned is the closure itself, not an ActionRequest. Inside it, construction
        // order differs from the ActionRequest argument order: defaults and setController are
        // resolved midway but passed last, and invalidateKey is built after iAmFeelingLucky yet
        // passed before it, so any change to the arguments has to follow ActionRequest's
        // positional signature rather than the resolution order.
        return factory
    }
}
