package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * 商品 SKU 的唯一标识。
 *
 * 使用 inline value class 包装原始 String，提供类型安全：
 * ```kotlin
 * val skuId = SkuId("coffee-001")
 * ```
 */
@Serializable
@Parcelize
@JvmInline
value class SkuId(val value: String) : Parcelable
