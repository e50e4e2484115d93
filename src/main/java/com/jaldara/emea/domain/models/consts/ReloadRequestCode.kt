package com.jaldara.emea.domain.models.consts

/**
 * Integer request codes, each distinct so that returned results can be told apart.
 */
object ReloadRequestCode {
    const val REQUEST_CODE_PASSWORD_CONFIRMATION = 1
    const val REQUEST_CODE_ADD_PAYMENT = 2
    const val REQUEST_CODE_ADD_PAYMENT_WEB = 4
}
