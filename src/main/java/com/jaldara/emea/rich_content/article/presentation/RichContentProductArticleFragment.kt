/*
 * Shows a product article and wires every view through one view binding taken from the inflated
 * root. onViewCreated runs the app bar, hero image, title, footer, web view, carousel, product
 * list and CTA setup in that order. Article data comes from the inherited nullable article
 * property, and each step copes with a missing article by skipping, hiding or loading nothing. Two
 * paths close the hosting activity with RESULT_OK: a product click, which returns a
 * "product_click" extra, and a CTA click, which returns a "button_click" extra. updateExpandToggle
 * and loadContent override base-class hooks and switch between the summary alone and the summary
 * plus body.
 */
package com.jaldara.emea.rich_content.article.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.rich_content.R
import o.DrawableItemDecoration
import o.ProductArticleCtaListener
import o.ProductListAdapter
import o.hide
import o.show

class RichContentProductArticleFragment : RichContentBaseArticleFragment() {

    /**
     * Resolved lazily through BindingLookup, which calls requireView, so reading binding before
     * the view exists throws IllegalStateException.
     */
    private val binding by viewBinding(BindingLookup())

    override val layoutRes: Int = R.layout.product_article_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupWebView(binding.webView, binding.headerView)
        setupContentBlock(binding.contentBlock)
        setupProductList()
        setupCta()
    }

    private fun setupViews() {
        binding.run {
            setupAppBar(toolbar, appBar, badgeView)
            setupHeroImage(heroImage, badgeView)
            setupBadge(badgeView)
            setupFooter(footerView, summaryText)
        }
    }

    private fun setEmptyState(visible: Boolean) {
        // The summary shows only when visibility is requested and the article has a non-empty
        // category. A null article counts as empty, so the summary is GONE. For example,
        // visible=true with category "x" gives VISIBLE.
        binding.summaryText.visibility = if (visible && !article?.category.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupAppBar(toolbar: androidx.appcompat.widget.Toolbar, appBar: com.google.android.material.appbar.AppBarLayout, collapsing: com.google.android.material.appbar.CollapsingToolbarLayout) =
        setupToolbar(toolbar, appBar, collapsing)

    private fun setupHeroImage(image: android.widget.ImageView, collapsing: com.google.android.material.appbar.CollapsingToolbarLayout) = loadImage(image, collapsing)

    private fun setupBadge(collapsing: com.google.android.material.appbar.CollapsingToolbarLayout) {
        applyTitle(collapsing)
        applyTitleColor(collapsing)
    }

    private fun setupFooter(card: com.google.android.material.card.MaterialCardView, label: android.widget.TextView) = applyCardStyle(card, label)

    private fun setupContentBlock(carousel: o.CarouselView) = bindCarousel(carousel)

    /**
     * When expanded is true, this sets the collapse label and icon and hides the summary text.
     * When it is false, it sets the expand label and icon and shows the summary again, subject to
     * the category check.
     */
    override fun updateExpandToggle(expanded: Boolean) {
        binding.titleText.text = if (expanded) {
            getString(R.string.rich_content_collapse)
        } else {
            getString(R.string.rich_content_expand)
        }
        binding.iconView.setImageResource(
            if (expanded) {
                R.drawable.ic_collapse
            } else {
                R.drawable.ic_expand
            }
        )
        setEmptyState(!expanded)
    }

    override fun loadContent(show: Boolean) {
        // The full view appends the body to the summary.
        val html = if (show) {
            // orEmpty makes a missing part contribute nothing: summary "<p>a</p>" with a null body
            // yields "<p>a</p>". With no article, show=true loads an empty string, while
            // show=false yields null and nothing is loaded.
            article?.summary.orEmpty() + article?.body.orEmpty()
        } else {
            article?.summary
        }
        html?.let { loadHtml(binding.webView, it) }
        // Resets statusView to the top after every content swap, so a previous scroll position
        // never carries over.
        binding.statusView.scrollTo(0, 0)
    }

    private fun setupProductList() {
        // Without an article or product list, neither the impression event nor an adapter is set
        // up, so the recycler stays empty.
        val article = article ?: return
        val products = article.products ?: return
        // Products are joined by their CTA value, with missing values as empty strings. For
        // example, products valued "A" and null give "A,".
        viewModelState().logAnalyticsEvent(
            AnalyticsEvent(
                "rich_content_product_impression",
                listOf("article" to article.title, "path" to "/Article", "products" to products.joinToString(",") { it.cta?.cta?.value.orEmpty() })
            )
        )
        // On a product click, the result is set and the activity finishes. When the fragment has
        // no activity, both calls are skipped.
        val adapter = ProductListAdapter { productId ->
            activity?.let {
                it.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(
                        bundleOf(
                            "product_click" to productId
                        )
                    )
                )
            }
            activity?.finish()
        }
        binding.recycler.run {
            addItemDecoration(
                DrawableItemDecoration(requireContext(), R.drawable.divider)
            )
            this.adapter = adapter
        }
        // Products are submitted only after the adapter is attached to the recycler.
        adapter.submitProducts(products)
    }

    private fun setupCta() {
        val ctaButton = binding.ctaButton
        // Only the first CTA is used; a null or empty list hides the button.
        val cta = article?.ctas?.getOrNull(0)
        if (cta == null) {
            ctaButton.hide()
        } else {
            ctaButton.show()
            ctaButton.text = cta.label
            ctaButton.setOnClickListener(ProductArticleCtaListener(
                this,
                cta
            ))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(article: RichContentArticle) =
            RichContentProductArticleFragment().apply {
                // The article is stored as a Parcelable under the "arg_article" key.
                arguments = Bundle().apply { putParcelable("arg_article", article) }
            }

        /**
         * JvmStatic exposes this as a static method and forwards to the private extension below.
         */
        @JvmStatic
        fun onCtaClick(
            fragment: RichContentProductArticleFragment,
            cta: RichContentItemCta,
            v: View
        ) =
            fragment.handleCtaClick(cta, v)

        private fun RichContentProductArticleFragment.handleCtaClick(
            cta: RichContentItemCta,
            v: View
        ) {
            // When the fragment is detached, this returns without setting a result or finishing.
            val activity = activity ?: return
            // The result pairs the article title, which may be null, with the clicked CTA in a
            // RichContentButton. The activity is finished immediately afterwards.
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtras(bundleOf(
                    "button_click" to RichContentButton(
                        article?.title,
                        cta
                    )
                ))
            )
            activity.finish()
        }
    }
}
