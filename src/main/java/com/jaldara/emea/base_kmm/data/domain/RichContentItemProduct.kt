package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// A product card inside a rich-content article.
@Parcelize
data class RichContentItemProduct(
    val imageUrl: String?,
    val caption: String?,
    val description: String?,
    val cta: RichContentButton?,
) : Parcelable
