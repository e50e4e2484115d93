/*
 * Offers year strings from next year down to 1900, fixed when the object is first loaded.
 */
package com.jaldara.emea.domain.models.consts

import java.util.Calendar

object BirthYears {

    @JvmStatic
    val birthYears: List<String>
        get() = availableBirthYears

    private val availableBirthYears = ((Calendar.getInstance().get(Calendar.YEAR) + 1) downTo 1900).map { it.toString() }.toList()
}
