/*
 * Builds the top-level deviceInstance by passing eventToJson.IPackageStatsObserver a lambda that
 * registers six definitions, in order, on the parseDevice it receives. Every definition follows
 * the same steps: a builder lambda taking a parseOs and a parseEventExecutionException, a
 * qualifier from parseEventLog.onGetStatsCompleted, a StaticSessionData$AppData record combining
 * them with the produced class and a kind, a factory wrapping that record, then
 * device.onGetStatsCompleted and CrashlyticsReportJsonTransform on the device and factory. Five
 * records use the Factory kind, and the one producing getCardIdentifier uses Singleton. Builders
 * request their inputs from the parseOs argument by class, passing null for the other two
 * arguments.
 */
@file:JvmName("getBarcodeValue")

package o

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.functions.Function0

// Definitions: six factories plus one singleton bound to getCardNumber.
val deviceInstance: parseDevice = eventToJson.IPackageStatsObserver(false, { device: parseDevice ->

    val function: (parseOs, parseEventExecutionException) -> getSharedElementTargetNames = { os: parseOs, _: parseEventExecutionException ->
        val zoomGesturesEnabled: isZoomGesturesEnabled = os.b006300630063c0063c(isZoomGesturesEnabled::class, null, null)
        val location: getLocation = os.b006300630063c0063c(getLocation::class, null, null)
        val activation: activate = os.b006300630063c0063c(activate::class, null, null)
        val rotateGestures: rotateGesturesEnabled = os.b006300630063c0063c(rotateGesturesEnabled::class, null, null)
        val panoramaChangeListener: setOnStreetViewPanoramaChangeListener = os.b006300630063c0063c(setOnStreetViewPanoramaChangeListener::class, null, null)
        val chipIconEnabled: setChipIconEnabled = os.b006300630063c0063c(setChipIconEnabled::class, null, null)
        val panoramaListener: `StreetViewPanorama$OnStreetViewPanoramaChangeListener` = os.b006300630063c0063c(`StreetViewPanorama$OnStreetViewPanoramaChangeListener`::class, null, null)
        val locationSourceDelegate: ILocationSourceDelegate = os.b006300630063c0063c(ILocationSourceDelegate::class, null, null)
        val tileOverlay: TileOverlay = os.b006300630063c0063c(TileOverlay::class, null, null)

        getBalanceCurrencyCode(
            zoomGesturesEnabled,
            location,
            activation,
            rotateGestures,
            panoramaChangeListener,
            chipIconEnabled,
            panoramaListener,
            locationSourceDelegate,
            tileOverlay
        )
    }
    val scopeQualifier: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    // The record holds, in order, the qualifier, the produced class, a null, the builder, the kind
    // and an empty list. The builder's nine lookups run in the order written and only when the
    // builder is invoked, not here.
    val appData = `StaticSessionData$AppData`(scopeQualifier, getBalanceCurrencyCode::class, null, function, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory, emptyList())
    val instanceFactory: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<getSharedElementTargetNames> = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(appData)
    device.onGetStatsCompleted(instanceFactory)
    // This block and the blocks for getInfoModuleDataShowLastUpdateTime and getCardIdentifier also
    // pass the transform result to parseEventApp.IPackageStatsObserver with null, which the
    // isReadyToPay, SimpleDateFormat and removeEldestEntry blocks skip.
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, instanceFactory), null)

    // Needs only rotateGesturesEnabled and ILocationSourceDelegate, two of the nine inputs the
    // first builder requests, and passes them in that order.
    val function2: (parseOs, parseEventExecutionException) -> getSharedElementTargetNames = { os: parseOs, _: parseEventExecutionException ->
        val rotateGestures: rotateGesturesEnabled = os.b006300630063c0063c(rotateGesturesEnabled::class, null, null)
        val locationSourceDelegate: ILocationSourceDelegate = os.b006300630063c0063c(ILocationSourceDelegate::class, null, null)

        getInfoModuleDataShowLastUpdateTime(rotateGestures, locationSourceDelegate)
    }
    val scopeQualifier2: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    val appData2 = `StaticSessionData$AppData`(scopeQualifier2, getInfoModuleDataShowLastUpdateTime::class, null, function2, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory, emptyList())
    val instanceFactory2: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<getSharedElementTargetNames> = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(appData2)
    device.onGetStatsCompleted(instanceFactory2)
    parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, instanceFactory2), null)

    // Builds nothing itself and casts the provider's result, so a provider that returns another
    // type throws ClassCastException when this builder runs.
    val function3: (parseOs, parseEventExecutionException) -> isReadyToPay = { os: parseOs, _: parseEventExecutionException ->
        // the instance comes from a provider registered under this qualifier
        val qualifier: parseEventDevice = mapId.isReadyToPayQualifier()
        val provider: Function0<*> = os.b006300630063c0063c(Function0::class, qualifier, null)
        provider.invoke() as isReadyToPay
    }
    val scopeQualifier3: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    val appData3 = `StaticSessionData$AppData`(scopeQualifier3, isReadyToPay::class, null, function3, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory, emptyList())
    val instanceFactory3: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<isReadyToPay> = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(appData3)
    device.onGetStatsCompleted(instanceFactory3)
    CrashlyticsReportJsonTransform(device, instanceFactory3)

    val function4: (parseOs, parseEventExecutionException) -> getCardIdentifier = { os: parseOs, _: parseEventExecutionException ->
        val radius: setChipCornerRadius = os.b006300630063c0063c(setChipCornerRadius::class, null, null)

        getCardIdentifier(radius)
    }
    val scopeQualifier4: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    // Unlike the other five records, this one uses the Singleton kind and is wrapped by
    // parseAppExitInfo. singleFactory and instanceFactory4 are the same object under two static
    // types.
    val appData4 = `StaticSessionData$AppData`(scopeQualifier4, getCardIdentifier::class, null, function4, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Singleton, emptyList())
    val singleFactory = parseAppExitInfo(appData4)
    val instanceFactory4: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<getCardIdentifier> = singleFactory
    device.onGetStatsCompleted(instanceFactory4)
    // The same singleFactory is handed to the device a second time only when the no-argument
    // device.onGetStatsCompleted() returns true, after the unconditional registration above.
    if (device.onGetStatsCompleted()) {
        device.onGetStatsCompleted(singleFactory)
    }
    // The wrapped transform result goes to parseNdkPayload.IPackageStatsObserver together with
    // getCardNumber::class, which ties this definition to a second class.
    parseNdkPayload.IPackageStatsObserver(
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, instanceFactory4), null),
        getCardNumber::class
    )

    // Ignores both arguments and needs no other definitions. Locale.US keeps weekday and month
    // abbreviations in English whatever the device locale. The GMT zone makes the printed clock
    // time match the literal GMT suffix, because without it local time would carry a GMT label.
    // The day is unpadded and hours run 00 to 23, so the ninth day at 5 pm prints 9 and 17:00:00.
    val function5: (parseOs, parseEventExecutionException) -> SimpleDateFormat = { _: parseOs, _: parseEventExecutionException ->
        val simpleDateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        simpleDateFormat
    }
    val scopeQualifier5: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    val appData5 = `StaticSessionData$AppData`(scopeQualifier5, SimpleDateFormat::class, null, function5, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory, emptyList())
    val instanceFactory5: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<SimpleDateFormat> = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(appData5)
    device.onGetStatsCompleted(instanceFactory5)
    CrashlyticsReportJsonTransform(device, instanceFactory5)

    // Works like the isReadyToPay builder, using mapId.removeEldestEntryQualifier(), and its cast
    // throws ClassCastException if the provider returns anything other than removeEldestEntry.
    val function6: (parseOs, parseEventExecutionException) -> removeEldestEntry = { os: parseOs, _: parseEventExecutionException ->
        // the instance comes from a provider registered under this qualifier
        val qualifier: parseEventDevice = mapId.removeEldestEntryQualifier()
        val provider: Function0<*> = os.b006300630063c0063c(Function0::class, qualifier, null)
        provider.invoke() as removeEldestEntry
    }
    val scopeQualifier6: parseEventDevice = parseEventLog.onGetStatsCompleted.b006300630063c0063c()
    val appData6 = `StaticSessionData$AppData`(scopeQualifier6, removeEldestEntry::class, null, function6, `$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`.Factory, emptyList())
    val instanceFactory6: `$r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs`<removeEldestEntry> = `$r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE`(appData6)
    device.onGetStatsCompleted(instanceFactory6)
    // The last definition ends the lambda. The trailing 1 and null that follow are passed to
    // eventToJson.IPackageStatsObserver together with the leading false.
    CrashlyticsReportJsonTransform(device, instanceFactory6)
}, 1, null)
