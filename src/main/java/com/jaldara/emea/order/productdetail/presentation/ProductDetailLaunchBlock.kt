/*
 * Fills the product detail screen from an ItemDetails: toolbar and title text, formatted
 * description, action label, image, options list and the optional cart view data. Each guard that
 * fails returns silently. The image load attaches ProductDetailImageListener. The title posts
 * ProductDetailPaddingRunnable so that padding is computed after layout has given the title its
 * line count.
 */
package com.jaldara.emea.order.productdetail.presentation

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import o.CartItem
import o.ItemDetails
import o.SectionState
import o.TextFormatter

/** Binds the product to the screen while the scope is active and the fragment is resumed. */
class ProductDetailLaunchBlock(
    private val scope: CoroutineScope,
    private val fragment: ProductDetailFragment,
    private val bean: ItemDetails,
    private val size: SectionState,
    private val productDetailViewData: CartItem?
) : Function0<Unit> {
    override fun invoke() {
        if (!scope.isActive) {
            return
        }

        // Below RESUMED the block binds nothing, and it does not retry.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        val context = fragment.context
        // A fragment with no context has nothing to bind into.
        if (context == null) {
            return
        }

        val binding = fragment.binding
        binding.toolbar.title = bean.nameTranslation.text()
        binding.titleText.text = bean.nameTranslation.text()
        binding.titleText.post(ProductDetailPaddingRunnable(binding, fragment))
        binding.descriptionText.text =
            TextFormatter.format(bean.descriptionTranslation.text(), 63)
        fragment.applyActionLabel(bean.actionTranslation.text())

        // The image is loaded only while the view has no drawable, so a repeated invocation keeps
        // the image already shown.
        if (binding.image.drawable == null) {
            Glide.with(fragment.requireContext())
                .load(bean.imageUrl)
                .asDrawable()
                .listener(ProductDetailImageListener(fragment))
                .into(binding.image)
        }

        fragment.optionsAdapter().bind(
            bean.options, size.size.text(), bean.subtitleTranslation.text()
        )

        // productDetailViewData may be null and is passed on as it is.
        fragment.applyViewData(productDetailViewData)
    }
}
