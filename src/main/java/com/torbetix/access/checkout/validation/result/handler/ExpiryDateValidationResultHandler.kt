package com.torbetix.access.checkout.validation.result.handler

import o.ExpiryDateStateSource
import o.FieldState

internal class ExpiryDateValidationResultHandler(private val source : ExpiryDateStateSource) : AbstractValidationResultHandler() {

    /**
     * Reads the state from the source given at construction.
     */
    override fun validationTarget(): FieldState {
        return source.expiryDateState()
    }
}
