/*
 * Reacts to the outcome of the product image load that ProductDetailLaunchBlock starts, adjusting
 * the options menu, app bar and FAB. The drawable callback delegates to updateOptionsVisibility
 * and returns false, while the callback receiving a GlideException returns true. Both branch on
 * viewModel.hasOptions() and read the fragment's binding, so the fragment's view must still exist
 * when they fire.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import o.ResponseDelivery
import o.`VersionedParcel$ParcelException`
import o.ViewUtils
import o.buildMessage

class ProductDetailImageListener(private val fragment: ProductDetailFragment) :
    ResponseDelivery<Drawable> {
    override fun asInterface(
        resource: Drawable,
        model: Any,
        target: buildMessage<Drawable>?,
        dataSource: `VersionedParcel$ParcelException`,
        isFirstResource: Boolean
    ): Boolean =
        updateOptionsVisibility(resource, model, target, dataSource, isFirstResource)

    // Without an image, the app bar is collapsed and the FAB is hidden.
    override fun b006300630063c0063c(
        e: GlideException?,
        model: Any?,
        target: buildMessage<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // With no options, only the options menu is switched off; the app bar and FAB keep their
        // current state.
        if (fragment.viewModel.hasOptions()) {
            fragment.setHasOptionsMenu(true)
            fragment.binding.appBar.setExpanded(false)
            val fab = fragment.binding.fab
            ViewUtils.makeInvisible(fab)
            // Registers the fragment's offset listener so that later app-bar scrolling is
            // observed.
            fragment.binding.appBar.addOnOffsetChangedListener(fragment.offsetListener())
        } else {
            fragment.setHasOptionsMenu(false)
        }
        return true
    }

    fun updateOptionsVisibility(
        drawable: Drawable?,
        model: Any?,
        target: buildMessage<Drawable>?,
        dataSource: `VersionedParcel$ParcelException`?,
        isFirstResource: Boolean
    ): Boolean {
        // Without options nothing on screen changes, and the result is false in both branches.
        if (fragment.viewModel.hasOptions()) {
            fragment.binding.fab.PackageStats()
            fragment.binding.appBar.addOnOffsetChangedListener(fragment.offsetListener())
            fragment.binding.appBar.removeOnOffsetChangedListener(fragment.offsetListener())
        }
        return false
    }
}
