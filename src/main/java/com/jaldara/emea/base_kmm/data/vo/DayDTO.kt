package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// A store's hours for one day as the stores API sends them; for today "open" means open now.
@Serializable
@Parcelize
data class DayDTO(
    val open: Boolean? = null,
    val open24hours: Boolean? = null,
    val date: String? = null,
    val holidayCode: String? = null,
    val openTime: String? = null,
    val closeTime: String? = null,
    val localTime: String? = null,
    val openAsOfLocalTime: Boolean? = null,
    val opensIn: String? = null,
    val closesIn: String? = null,
) : Parcelable {
    val isOpen: Boolean? get() = open

    val is247: Boolean? get() = open24hours

    fun toDay() = Day(
        open == true, open24hours == true, date, holidayCode, openTime, closeTime, localTime,
        openAsOfLocalTime == true, opensIn, closesIn
    )
}
