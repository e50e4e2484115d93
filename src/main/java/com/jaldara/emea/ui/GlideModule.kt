package com.jaldara.emea.ui

import shared.BaseGlideModule

/**
 * Adds nothing of its own; all behaviour comes from BaseGlideModule.
 */
class GlideModule : BaseGlideModule() {
}
