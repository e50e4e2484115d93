/*
 * Exposes a single DeviceInfo built when this file's class initializes, a feature check delegating
 * to MarketAppSettingsDTO, and a helper returning its second argument.
 */
@file:JvmName("ProviderFactory")

package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO

private val deviceProvider: DeviceInfo = createDeviceInfo(declaration = ProviderModuleDeclaration)

fun getDeviceInfo(): DeviceInfo = deviceProvider

fun isFeatureEnabled(settings: MarketAppSettingsDTO, flag: Boolean?, feature: SettingsFeature): Boolean =
    settings.isFeatureEnabled(feature)

fun <T> keepSecond(first: T, second: T): T = second
