package com.torbetix.access.checkout.validation.result.handler

import o.FieldState
import o.PanStateSource

internal class PanValidationResultHandler(private val source : PanStateSource) : AbstractValidationResultHandler() {

    /**
     * Reads the state from the source given at construction.
     */
    override fun validationTarget(): FieldState {
        return source.panState()
    }
}
