package com.torbetix.access.checkout.validation.result.handler

import o.ExpiryDateStateSource
import o.FieldState

internal class ExpiryDateValidationResultHandler  : AbstractValidationResultHandler() {

    private lateinit var source : ExpiryDateStateSource

    /**
     * source must be assigned before the first call, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    override fun validationTarget(): FieldState {
        return source.expiryDateState()
    }
}
