package com.torbetix.access.checkout.validation.result.handler

import o.CvcStateSource
import o.FieldState

internal class CvcValidationResultHandler(private val builder : CvcStateSource) : AbstractValidationResultHandler() {

    /**
     * Reads the state from the builder given at construction.
     */
    override fun validationTarget(): FieldState {
        return builder.cvcState()
    }

}
