/*
 * Shows one rich-content article: newInstance puts the article in the fragment arguments, and once
 * the view exists onViewCreated fills the toolbar, header, web view, footer and call-to-action
 * button using helpers inherited from RichContentBaseArticleFragment. The overrides
 * updateExpandToggle and loadContent swap the toggle's label and icon, hide the subtitle while
 * expanded, and load either the summary alone or the summary followed by the body as HTML. Every
 * view comes from one binding on the fragment's root view.
 */
package com.jaldara.emea.rich_content.article.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import com.jaldara.emea.rich_content.R
import by.kirich1409.viewbindingdelegate.viewBinding
import o.ArticleViewBinding
import o.hide
import o.show

/**
 * Fragment for displaying [RichContentArticle] details in a web view.
 */
class RichContentArticleFragment : RichContentBaseArticleFragment() {

    /**
     * Binds against requireView(), so the binding may only be read once the view has been created,
     * not before onViewCreated.
     */
    private val binding: ArticleViewBinding by viewBinding { fragment: RichContentArticleFragment ->
        ArticleViewBinding.bind(fragment.requireView())
    }

    override val layoutRes: Int = R.layout.article_view

    companion object {
        /**
         * Creates a new instance of [RichContentArticleFragment] with the given article.
         */
        @JvmStatic
        fun newInstance(article: RichContentArticle): RichContentArticleFragment {
            return RichContentArticleFragment().apply {
                arguments = Bundle().apply {
                    // Keeping the article in arguments lets the framework restore it when the
                    // fragment is recreated.
                    putParcelable("arg_article", article)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupWebView(binding.webView, binding.contentCard)
        setupFooter(binding.footerView)
        bindCtaButton()
    }

    private fun setupViews() {
        // Setup app bar
        setupToolbar(binding.toolbar, binding.appBarLayout, binding.serializer)
        setupHeader(binding.serializer)

        // Setup header image
        setupHeaderImage(binding.headerImage, binding.serializer)
        bindHeaderContent(binding.serializer)

        applyGradientBackground(binding.gradientBackground)
        setupTitleCard(binding.headerContainer, binding.headerTitle)
        binding.subtitleText.bindSubtitle()
    }

    private fun TextView.bindSubtitle() {
        // Set text color from the article theme
        article?.theme?.pill?.fontColor?.let { color ->
            setTextColor(Color.parseColor(color))
        }
        // Show the subtitle only when it has text
        article?.category?.takeIf { it.isNotEmpty() }?.let { subtitle ->
            show()
            text = subtitle
        } ?: hide()
    }

    private fun setContentVisible(visible: Boolean) {
        // The subtitle shows only when both conditions hold, so an empty or null category keeps it
        // hidden even while collapsed.
        binding.subtitleText.visibility = if (visible && !article?.category.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun updateExpandToggle(expanded: Boolean) {
        if (expanded) {
            binding.titleText.text = getString(R.string.rich_content_collapse)
            binding.thumbnailImage.setImageResource(R.drawable.ic_collapse)
        } else {
            binding.titleText.text = getString(R.string.rich_content_expand)
            binding.thumbnailImage.setImageResource(R.drawable.ic_expand)
        }
        // While expanded, the collapse label and icon show and the content is hidden. Otherwise the
        // expand label shows.
        setContentVisible(!expanded)
    }

    override fun loadContent(withBody: Boolean) {
        val content = when {
            // orEmpty on both parts makes this branch never null, so a body-only article still
            // loads; for example, a null summary and a body of "<p>x</p>" gives "<p>x</p>".
            withBody -> "${article?.summary.orEmpty()}${article?.body.orEmpty()}"
            else -> article?.summary
        }

        // Only the summary branch can be null, and then the web view keeps its earlier content.
        content?.let { htmlContent ->
            binding.webView.loadHtml(htmlContent)
        }

        // Reset scroll position
        binding.footerState.scrollTo(0, 0)
    }

    private fun bindCtaButton() {
        with(binding) {
            // Only the first call to action is used; a null or empty list hides the button.
            article?.ctas?.getOrNull(0)?.let { action ->
                actionButton.show()
                actionButton.text = action.label
                actionButton.setOnClickListener {
                    // The title is read when the button is clicked, not when it is bound, and may
                    // be null.
                    finishWithButtonClick(article?.title, action)
                }
            } ?: actionButton.hide()
        }
    }
}
