package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// The iOS key defaults to the Android key with underscores replaced by dots.
@Parcelize
@Serializable
class StringResource(val androidString: String, @JvmField val iOSString : String = androidString.replace("_","."), val arguments : List<String> = emptyList()) : Parcelable
