package com.jaldara.emea.base_kmm.data.vo

/**
 * 8 means android
 */
private const val ANDROID_PLATFORM = "8"
/**
 * The readable platform name; ANDROID_PLATFORM holds the numeric code.
 */
private const val DEVICE_TYPE = "android"
