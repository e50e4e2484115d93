package com.jaldara.emea.domain.models.consts

/**
 * Holds the action code string for the ADD_SB_CARD device report.
 */
object DeviceReportAction {
    const val ADD_SB_CARD = "ADSC"
}
