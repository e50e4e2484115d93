/*
 * Builds the shared article screen from a RichContentArticle read out of the fragment arguments.
 * It sets up a collapsing header with a title, image, gradient and category pill, an HTML body in
 * a WebView, a related-content carousel, and a result handed back to the calling activity.
 * Subclasses supply the layout, loadContent and updateExpandToggle, and call the setup methods
 * with their own views. Expand state lives in updatingFlag and navigationPending: the click that
 * setupWebView fires runs tryShowContent once without logging or toggling, and each later click
 * flips updatingFlag and goes through onExpandChanged. Analytics events go through the view model
 * from viewModelState.
 */
package com.jaldara.emea.rich_content.article.presentation

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import com.jaldara.emea.rich_content.R
import com.jaldara.emea.ui.fragments.GuestFragment
import o.ArticleActionHandler
import o.CarouselView
import o.LanguageSettings
import o.RichContentArticleViewModel
import o.makeInvisible
import o.setDimmedIf
import o.setInsetsListener
import o.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class RichContentBaseArticleFragment : GuestFragment<ArticleActionHandler>() {
    /**
     * Scoped to the hosting activity through Koin, so the instance is shared with other
     * activity-scoped users in that activity.
     */
    private val viewModel by activityViewModel<RichContentArticleViewModel>()
    /**
     * Expanded state read by tryShowContent; false means only the summary is shown.
     */
    private var updatingFlag = false
    /**
     * Stays true until the first tryShowContent, so the setup click neither logs an event nor
     * flips updatingFlag.
     */
    var navigationPending = true
    abstract fun updateExpandToggle(expanded: Boolean)

    /**
     * Updates the subclass toggle first and then reloads the content for the same state.
     */
    private val onExpandChanged: (Boolean) -> Unit = { expanded ->
        updateExpandToggle(expanded)
        updateExpandedState(expanded)
    }

    override fun provideViewModel(): RichContentArticleViewModel = viewModelState()
    /**
     * Open so subclasses can return another instance; provideViewModel and every analytics call in
     * the companion go through here.
     */
    protected open fun viewModelState(): RichContentArticleViewModel = viewModel
    /**
     * Only stores the flag; nothing reloads until the next onExpandChanged, so calling it before
     * setupWebView sets the state of the first load.
     */
    fun setUpdatingFlag(flag: Boolean) {
        updatingFlag = flag
    }

    /**
     * Parsed again on every call; null when there are no arguments or no parcelable under
     * "arg_article".
     */
    fun getArticle(): RichContentArticle? = arguments?.let { BundleCompat.getParcelable(it, "arg_article", RichContentArticle::class.java) }

    fun setupToolbar(toolbar: Toolbar, appBar: AppBarLayout, collapsing: CollapsingToolbarLayout) {
        setNavigationIcon(toolbar, R.drawable.ic_close)
        // Throws when the fragment is detached or its activity is not an AppCompatActivity.
        val activity = activity!! as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { RichContentBaseArticleFragment.onBackClick(this, it) }
        // Holds the first layout height seen, so repeated inset passes add the top inset to the
        // same base: a 147px toolbar with a 63px inset becomes 210px on every pass, not 273px on
        // the second.
        var originalHeight = 0
        collapsing.setInsetsListener { _, insets, _ ->
            toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            val params = toolbar.layoutParams
            if (originalHeight == 0) originalHeight = params.height
            params.height = originalHeight + insets.systemWindowInsetTop
            toolbar.layoutParams = params
        }
        // Each header offset change rescales the app bar elevation through updateToolbarElevation.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            updateToolbarElevation(this, layout, verticalOffset)
        })
    }

    private fun setNavigationIcon(toolbar: Toolbar, iconRes: Int) {
        // Without a context the toolbar is left with no navigation icon.
        toolbar.navigationIcon = context?.let { ContextCompat.getDrawable(it, iconRes) }
        toolbar.setContentInsetsRelative(toolbar.contentInsetStartWithNavigation, 0)
    }

    /**
     * A missing link anywhere from the article to fontColor leaves the title color unchanged;
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    fun applyTitleColor(collapsing: CollapsingToolbarLayout) {
        val article = getArticle() ?: return
        val theme = article.theme ?: return
        val header = theme.header ?: return
        val titleColor = header.fontColor ?: return
        collapsing.setExpandedTitleColor(Color.parseColor(titleColor))
    }

    fun loadImage(image: ImageView, collapsing: CollapsingToolbarLayout) {
        // Loading only when the ImageView has no drawable means repeated calls after a successful
        // load start no new request.
        if (image.drawable == null) {
            Glide.with(requireContext()).load(getArticle()?.imageUrl)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the drawable into the ImageView as usual.
                        return false
                    }

                    // On failure the header becomes a fixed 72dp bar that no longer scrolls, with
                    // a one-line title in local styling; returning true tells Glide the failure
                    // was handled here.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        val params = collapsing.layoutParams!! as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        params.height = 72.dp
                        collapsing.setExpandedTitleColor(ContextCompat.getColor(requireContext(), R.color.article_title_color))
                        collapsing.expandedTitleTextSize = resources.getDimension(R.dimen.article_title_text_size)
                        collapsing.expandedTitleMarginBottom = 16.dp
                        collapsing.expandedTitleMarginStart = 48.dp
                        collapsing.maxLines = 1
                        return true
                    }
                })
                .into(image)
        }
    }

    fun applyTitle(collapsing: CollapsingToolbarLayout) {
        // Leading whitespace is dropped, and a newline is appended to whatever string results.
        val title = getArticle()?.title?.trimStart()
        collapsing.title = "$title\n"
    }

    /**
     * Both gradientStart and gradientEnd must be present; otherwise the view's background is left
     * as it was.
     */
    fun applyGradientBackground(view: View) {
        val article = getArticle() ?: return
        val theme = article.theme ?: return
        val header = theme.header ?: return
        val gradientStart = header.gradientStart ?: return
        val theme2 = getArticle()?.theme ?: return
        val header2 = theme2.header ?: return
        val gradientEnd = header2.gradientEnd ?: return
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(gradientStart), Color.parseColor(gradientEnd)))
        view.background = gd
    }

    /**
     * The pill shows only for a non-empty category, and its background and font colors are each
     * applied only when set.
     */
    fun applyCardStyle(card: MaterialCardView, label: TextView) {
        val subtitle = getArticle()?.category?.takeIf { it.isNotEmpty() }
        if (subtitle != null) {
            getArticle()?.theme?.pill?.background?.let { card.setCardBackgroundColor(Color.parseColor(it)) }
            getArticle()?.theme?.pill?.fontColor?.let { label.setTextColor(Color.parseColor(it)) }
            card.show()
            label.text = subtitle
        } else {
            card.makeInvisible()
        }
    }

    fun setupWebView(webView: WebView, card: View) {
        // JavaScript and DOM storage are on, while pages loaded from file URLs may not read other
        // files or other origins.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.webChromeClient = WebChromeClient()
        card.setOnClickListener { RichContentBaseArticleFragment.onRetryClick(this, it) }
        // This click runs tryShowContent at once while navigationPending is still true, which
        // loads the first content in the state held by updatingFlag.
        card.performClick()
        card.setDimmedIf { !getArticle()?.body.isNullOrEmpty() }
    }

    /**
     * Matches any tag starting with "ar", such as "ar-EG", ignoring case.
     */
    private val isArabicLocale: Boolean get() = LanguageSettings.current().languageTag().startsWith("ar", ignoreCase = true)

    /**
     * Empty content loads nothing and leaves the current page in place.
     */
    fun loadHtml(webView: WebView, content: String) {
        if (content.isNotEmpty()) {
            val dir = if (isArabicLocale) "dir=\"rtl\"" else ""
            val fontName = if (isArabicLocale) "font-ar/regular.ttf" else "font/regular.otf"
            // Arabic text gets line-height 0.7, other text 1.6, along with a right-to-left body
            // and its own font file.
            val lineHeight = if (isArabicLocale) 0.7 else 1.6
            val fontFace = "@font-face {font-family:'regular'; src:url('file:///android_asset/features/base/src/main/res/$fontName');}"
            val css = "<style>$fontFace body {line-height: $lineHeight;}</style>"
            val html = "<head>$css</head>"
            val rootStyle = "<body style=\"font-family: regular\" $dir>$content</body>"
            // Every "#t=0.1" is removed, ignoring case, wherever it appears in the page.
            val page = "<html>$html$rootStyle</html>".replace("#t=0.1", "", true)
            // Base64 encoding keeps characters such as '#' and '%' in the markup from being read
            // as URL syntax by loadData.
            webView.loadData(Base64.encodeToString(page.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
        }
    }

    /**
     * Without related content the carousel is left untouched; the title is set only when it is
     * non-empty.
     */
    fun bindCarousel(recyclerView: CarouselView) {
        val article = getArticle() ?: return
        val items = article.relatedContent?.takeIf { it.isNotEmpty() } ?: return
        recyclerView.setItemListener { onCarouselItemClick(this, it) }
        val relTitle = getArticle()?.relatedContentTitle?.takeIf { it.isNotEmpty() }
        relTitle?.let { title ->
            recyclerView.setTitle(title)
        }
        recyclerView.setViewData(items, null)
    }

    /** The article in the arguments (null when absent). */
    val article: RichContentArticle? @JvmName("articleOrNull") get() = getArticle()

    /** The page's layout; BaseFragment inflates it. */
    protected abstract val layoutRes: Int

    /**
     * Hands the subclass layout to the base class.
     */
    override val layoutId: Int get() = layoutRes

    /** Shows the article's summary, with its body when expanded (the read-more toggle). */
    abstract fun loadContent(withBody: Boolean)

    /**
     * Expanding loads the body along with the summary, and collapsing loads only the summary.
     */
    fun updateExpandedState(expanded: Boolean) = loadContent(expanded)

    /**
     * These one-line wrappers forward to the apply, load and bind methods above, so both names run
     * the same code.
     */
    fun setupHeader(collapsing: CollapsingToolbarLayout) = applyTitleColor(collapsing)

    fun setupHeaderImage(image: ImageView, collapsing: CollapsingToolbarLayout) = loadImage(image, collapsing)

    fun bindHeaderContent(collapsing: CollapsingToolbarLayout) = applyTitle(collapsing)

    fun setupTitleCard(card: MaterialCardView, label: TextView) = applyCardStyle(card, label)

    fun setupFooter(carousel: CarouselView) = bindCarousel(carousel)

    /**
     * The extension compiles to loadHtml(WebView, String), the same JVM signature as the member
     * above, so it gets its own JVM name.
     */
    @JvmName("loadHtmlInto")
    fun WebView.loadHtml(content: String) = loadHtml(this, content)

    /**
     * Truncates toward zero: at density 2.75, 72.dp is 198 pixels.
     */
    private val Int.dp: Int get() = (this * resources.displayMetrics.density).toInt()

    /**
     * Sets RESULT_OK with a RichContentButton under "button_click" and finishes the activity; when
     * the fragment is detached nothing happens.
     */
    fun finishWithButtonClick(title: String?, cta: RichContentItemCta?) {
        activity?.let {
            // The result carries the tapped title and CTA under "button_click".
            it.setResult(Activity.RESULT_OK, Intent().apply { putExtras(bundleOf("button_click" to RichContentButton(title, cta))) })
        }
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: RichContentBaseArticleFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            navigateBack(fragment)
        }

        @JvmStatic
        fun onRetryClick(fragment: RichContentBaseArticleFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            tryShowContent(fragment)
        }

        private fun navigateBack(fragment: RichContentBaseArticleFragment) {
            // Only these two subclasses log a back event, each with its own event type; any other
            // subclass just navigates back.
            if (fragment is RichContentArticleFragment) {
                val sv = fragment.viewModelState()
                sv.logAnalyticsEvent(AnalyticsEvent.Article.BackClick(AnalyticsEvent.Article.Details(fragment.getArticle()?.title, pathVar = "/Article")))
            } else if (fragment is RichContentProductArticleFragment) {
                val sv2 = fragment.viewModelState()
                sv2.logAnalyticsEvent(AnalyticsEvent.Article.ProductBackClick(AnalyticsEvent.Article.Details(fragment.getArticle()?.title, pathVar = "/Article")))
            }
            // Throws when the fragment is no longer attached to an activity.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        private fun tryShowContent(fragment: RichContentBaseArticleFragment) {
            // The first click is the one triggered during setup and is not tracked
            if (!fragment.navigationPending) {
                val sv = fragment.viewModelState()
                sv.logAnalyticsEvent(AnalyticsEvent.Article.ExpandClick(AnalyticsEvent.Article.Details(fragment.getArticle()?.title)))
                // A person's click toggles between the summary and the whole article.
                fragment.updatingFlag = !fragment.updatingFlag
            }
            fragment.navigationPending = false
            // The expanded state comes from updatingFlag (also set through setUpdatingFlag).
            fragment.onExpandChanged(fragment.updatingFlag)
        }

        private fun updateToolbarElevation(fragment: RichContentBaseArticleFragment, appBar: AppBarLayout, verticalOffset: Int) {
            val ctx = fragment.context ?: return
            // Elevation scales with how far the header has collapsed: with a range of 300, offset
            // 0 gives 0, offset -150 gives half the dimension, and offset -300 takes the else
            // branch at full value.
            if (Math.abs(verticalOffset) - appBar.totalScrollRange != 0) {
                appBar.elevation = ctx.resources.getDimension(R.dimen.article_toolbar_elevation) *
                        (1.0f - Math.abs(Math.abs(verticalOffset) - appBar.totalScrollRange) / Math.abs(appBar.totalScrollRange).toFloat())
            } else {
                // A zero scroll range with offset 0 also lands here, which keeps the division
                // above from running with a zero divisor.
                appBar.elevation = ctx.resources.getDimension(R.dimen.article_toolbar_elevation)
            }
        }

        @JvmStatic
        fun onOffsetChanged(fragment: RichContentBaseArticleFragment, appBar: AppBarLayout, verticalOffset: Int) {
            updateToolbarElevation(fragment, appBar, verticalOffset)
        }

        @JvmStatic
        fun onCarouselItemClick(fragment: RichContentBaseArticleFragment, data: RichContentCarouselItem) {
            openCarouselItem(fragment, data)
        }

        /**
         * Logs the article and item titles with the "/Article" path, then finishes the activity
         * with the item's title and CTA as the result.
         */
        private fun openCarouselItem(fragment: RichContentBaseArticleFragment, data: RichContentCarouselItem) {
            val sv = fragment.viewModelState()
            val articleTitle = fragment.getArticle()?.title
            val itemTitle = data.title
            sv.logAnalyticsEvent(AnalyticsEvent.Article.CarouselItemClick(AnalyticsEvent.Article.Details(articleTitle, itemTitle, "/Article")))
            fragment.finishWithButtonClick(data.title, data.cta)
        }
    }
}
