package com.torbetix.access.checkout.validation.result.handler

import o.FieldState
import o.PanStateSource

internal class PanValidationResultHandler : AbstractValidationResultHandler() {

    private lateinit var source : PanStateSource

    /**
     * source must be assigned before the first call, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    override fun validationTarget(): FieldState {
        return source.panState()
    }
}
