package com.jaldara.emea.rich_content.article.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import o.AnalyticsEvents
import o.AppResources2
import o.DrawableItemDecoration
import o.ProductArticleCtaListener
import o.ProductGroup
import o.ProductItem
import o.ProductListAdapter
import o.ScreenInfo
import o.bundleOf
import o.hide
import o.show
import o.viewBinding

class RichContentProductArticleFragment : RichContentBaseArticleFragment() {

    private val binding by viewBinding(BindingLookup())

    override val layoutRes: Int = AppResources2.Layouts.layoutItem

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

    override fun updateProgressDialog(show: Boolean) {
        binding.titleText.text = if (show) {
            getString(AppResources2.Strings.errorMessage)
        } else {
            getString(AppResources2.Strings.emptyMessage)
        }
        binding.iconView.setImageResource(
            if (show) {
                AppResources2.Icons.errorIcon
            } else {
                AppResources2.Icons.emptyIcon
            }
        )
        setEmptyState(!show)
    }

    override fun renderContent(show: Boolean) {
        // The full view appends the body to the summary.
        val html = if (show) {
            // Concatenating nullable strings never gives null, so the let below always runs in
            // this branch.
            article?.summary + article?.body
        } else {
            article?.summary
        }
        html?.let { loadHtml(binding.webView, it) }
        // Return to the top after the content is replaced.
        binding.statusView.scrollTo(0, 0)
    }

    private fun setupProductList() {
        // Without an article or a product list, no impression is tracked and the list gets no
        // adapter.
        val article = article ?: return
        val products = article.products ?: return
        viewModel().trackEvent(
            AnalyticsEvents.Products.ProductImpression(
                product = ProductGroup(
                    id = "Rich Content Products",
                    name = "Rich Content Products",
                    items = products.map {
                        ProductItem(
                            id = it.cta?.link.orEmpty(),
                            name = it.name.orEmpty(),
                            brand = "Acme Coffee",
                            category = "Rich Content Products"
                        )
                    }
                ),
                screen = ScreenInfo.Screen.Page(
                    screenName = article.title,
                    screenPath = "/Article"
                )
            )
        )
        // A product click returns its id under "product_click" and closes the screen.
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
            // This call is separate from setResult, so it closes the activity even if setResult
            // was skipped.
            activity?.finish()
        }
        binding.recycler.run {
            addItemDecoration(
                DrawableItemDecoration(
                    context = requireContext(),
                    drawableRes = AppResources2.Icons.dividerDrawable
                )
            )
            this.adapter = adapter
        }
        adapter.setItems(products)
    }

    private fun setupCta() {
        val ctaButton = binding.ctaButton
        // Only the first CTA is shown. A null or empty list hides the button.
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
                arguments = Bundle().apply { putParcelable("arg_article", article) }
            }

        /**
         * Static entry point that forwards to the private handler below.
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
            // When the fragment is detached, no result is set and nothing closes.
            val activity = activity ?: return
            // The "button_click" key keeps CTA results apart from "product_click".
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
