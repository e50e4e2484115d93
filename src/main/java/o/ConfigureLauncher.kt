/*
 * Sets up a `CrashlyticsReport$Type` value named configuration inside a lambda handed to
 * ImmutableList.asInterface. The lambda passes that value with parseCustomAttribute.ERROR to one
 * builder call, then with the Application to another. Finally it hands configuration.asInterface a
 * long argument list of factory results.
 */
package o

import android.app.Application

object ConfigureLauncher {
    /**
     * Makes configure callable from Java as a plain static method on ConfigureLauncher, without
     * going through INSTANCE.
     */
    @JvmStatic
    fun configure(app: Application) {
        ImmutableList.asInterface { configuration: `CrashlyticsReport$Type` ->
            `CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder`.onGetStatsCompleted(
                configuration,
                parseCustomAttribute.ERROR
            )
            // The Application reaches the configuration only through this call, since nothing else
            // in the lambda uses app.
            `CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder`.IPackageStatsObserver(
                configuration,
                app
            )

            // Kotlin evaluates these arguments left to right, so each factory call runs in the
            // written order before configuration.asInterface itself is invoked. Reordering the
            // list changes that call order.
            configuration.asInterface(
                StyleSpan.IPackageStatsObserver(),
                getOfferWalletObject.IPackageStatsObserver(),
                getLoyaltyWalletObject.`IPackageStatsObserver$Stub`(),
                setAllowPrepaidCards.asInterface(),
                ConfigHolder.onGetStatsCompleted(),
                `IsReadyToPayRequest$Builder`.`IPackageStatsObserver$Stub`(),
                ScreenRegistry.onGetStatsCompleted(),
                DayOfWeek.`IPackageStatsObserver$Stub`(),
                getInfoContents.module(),
                getBarcodeValue.module(),
                FeatureModules.onGetStatsCompleted(),
                setTransparency.IPackageStatsObserver(),
                isFlat.IPackageStatsObserver(),
                AddressComponent.IPackageStatsObserver(),
                onChanged.`IPackageStatsObserver$Stub`(),
                ScreenRegistrar.onGetStatsCompleted(),
                getAttributions.asInterface(),
                setMaxZoomPreference.asInterface(),
                setServesWine.`IPackageStatsObserver$Stub`(),
                FlowHolder.IPackageStatsObserver(),
                getStartTimestamp.module(),
                PaymentFlowHolder.asInterface(),
                DeviceProvider.module(),
                getScrollGesturesEnabled.onGetStatsCompleted(),
                getMapCapabilities.asInterface(),
                getDisplayInterval.asInterface(),
                setPrimaryText.module(),
                StoreFlowHolder.asInterface(),
                MapModuleHolder.module(),
                ServiceModules.`IPackageStatsObserver$Stub`(),
                SharedInstanceHolder.module(),
                setEndCap.`IPackageStatsObserver$Stub`(),
                RealmHolder.`IPackageStatsObserver$Stub`(),
                setContentDescription.IPackageStatsObserver(),
                getPaymentCardRecognitionIntent.asInterface(),
                createFromAttributes.module(),
                SessionHolder.`IPackageStatsObserver$Stub`(),
                SessionRegistry.module()
            )
        }
    }
}
