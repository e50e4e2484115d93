package com.jaldara.emea.ui

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds nothing of its own; all behaviour comes from AppGlideModule.
 */
class GlideModule : AppGlideModule() {
}
