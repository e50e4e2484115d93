package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * 8 means android
 */
private const val ANDROID_PLATFORM = "8"
/**
 * The readable platform name; ANDROID_PLATFORM holds the numeric code.
 */
private const val DEVICE_TYPE = "android"

// Body of POST v1/me/devices/register: the push token and what the server needs to know about the device.
@Serializable
data class RegisterDeviceDTO(
    val token: String? = null,
    val appVersion: String? = null,
    val deviceId: String? = null,
    val platform: String? = ANDROID_PLATFORM,
    val region: String? = null,
    val locale: String? = null,
    val hint: String? = null,
    val appName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null,
    val deviceName: String? = null,
    val deviceType: String? = DEVICE_TYPE,
)
