package com.torbetix.access.checkout.validation.result.handler

import o.CvcStateSource
import o.FieldState

internal class CvcValidationResultHandler : AbstractValidationResultHandler() {

    private lateinit var builder : CvcStateSource

    /**
     * builder must be assigned before the first call, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    override fun validationTarget(): FieldState {
        return builder.cvcState()
    }

}
