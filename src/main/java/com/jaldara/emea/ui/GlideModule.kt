package com.jaldara.emea.ui

import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

/**
 * Adds nothing of its own; all behaviour comes from BaseGlideModule.
 */
class GlideModule : BaseGlideModule() {
}
