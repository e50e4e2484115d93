/*
 * Wraps optional app settings; decoding JSON without an appSettings key yields null.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsContainerDTO(val appSettings: AppSettingsDTO? = null)
