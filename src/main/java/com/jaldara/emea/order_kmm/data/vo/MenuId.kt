/*
 * Wraps a Long id in a typed value that can be parcelled and serialized.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Kotlin usually passes this as a bare Long, boxing it only where needed.
 */
@Parcelize
@Serializable
@JvmInline
value class MenuId(val value: Long) : Parcelable
