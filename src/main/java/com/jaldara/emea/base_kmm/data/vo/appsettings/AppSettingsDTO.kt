/*
 * Serializable app settings whose optional markets field stays null when the input omits it.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
class AppSettingsDTO(val markets: MarketAppSettingsContainerDTO? = null)
