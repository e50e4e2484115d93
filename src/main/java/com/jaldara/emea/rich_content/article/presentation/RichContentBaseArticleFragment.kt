package com.jaldara.emea.rich_content.article.presentation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.appbar.AppBarLayout
import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta
import com.jaldara.emea.ui.fragments.GuestFragment
import o.AppResources2
import o.ArticleActionHandler
import o.BitmapDescriptor
import o.CommonWalletObject
import o.IStreetViewPanoramaViewDelegate
import o.ResponseDelivery
import o.RichContentArticleViewModel
import o.SafeParcelableSerializer
import o.VersionedParcel
import o.buildMessage
import o.defaultMarker
import o.dpToPx
import o.getParcelableArg
import o.makeInvisible
import o.scaleDimension
import o.scrollGesturesEnabledDuringRotateOrZoom
import o.setDimmedIf
import o.setInsetsListener
import o.setRadius
import o.setTabSelected
import o.show
import o.zzae
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class RichContentBaseArticleFragment : GuestFragment<ArticleActionHandler>() {
    /**
     * The view model is scoped to the activity, so fragments in the same activity share one
     * instance.
     */
    private val viewModel by activityViewModel<RichContentArticleViewModel>()
    private var updatingFlag = false
    var navigationPending = true
    abstract fun updateProgressDialog(show: Boolean)
    abstract fun updateExpandedState(expanded: Boolean)

    private val onExpandChanged: (Boolean) -> Unit = { expanded ->
        updateProgressDialog(expanded)
        updateExpandedState(expanded)
    }

    /**
     * Goes through viewModelState, so a subclass override also changes what the base class
     * dispatches to.
     */
    override fun provideViewModel(): scrollGesturesEnabledDuringRotateOrZoom = viewModelState()
    protected open fun viewModelState(): RichContentArticleViewModel = viewModel
    fun setUpdatingFlag(flag: Boolean) {
        updatingFlag = flag
    }

    /**
     * Read from the arguments on every call. This returns null when "arg_article" is absent.
     */
    fun getArticle(): RichContentArticle? = arguments.getParcelableArg("arg_article", RichContentArticle::class)

    fun setupToolbar(toolbar: Toolbar, appBar: AppBarLayout, collapsing: SafeParcelableSerializer) {
        setNavigationIcon(toolbar, AppResources2.Drawable2.articleClose)
        val activity = activity!! as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { RichContentBaseArticleFragment.onBackClick(this, it) }
        var originalHeight = 0
        collapsing.setInsetsListener { _, insets, _ ->
            toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            val params = toolbar.layoutParams
            // The unpadded height is captured on the first inset pass only. Repeated passes then
            // do not stack: a height of 168 plus an inset of 72 stays 240 on every call, never
            // 312.
            if (originalHeight == 0) originalHeight = params.height
            params.height = originalHeight + insets.systemWindowInsetTop
            toolbar.layoutParams = params
        }
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            updateToolbarElevation(this, layout, verticalOffset)
        })
    }

    private fun setNavigationIcon(toolbar: Toolbar, iconRes: Int) {
        // With no attached context the navigation icon is cleared.
        toolbar.navigationIcon = context?.let { o.Toolbar.getDrawable(it, iconRes) }
        toolbar.setContentInsetsRelative(toolbar.b00630063c0063c0063(), 0)
    }

    fun applyTitleColor(collapsing: SafeParcelableSerializer) {
        val article = getArticle() ?: return
        val theme = article.theme ?: return
        val header = theme.header ?: return
        val titleColor = header.titleColor ?: return
        // Color.parseColor throws IllegalArgumentException on a malformed colour string. Any
        // missing theme level leaves the title colour unchanged.
        collapsing.setExpandedTitleColor(Color.parseColor(titleColor))
    }

    fun loadImage(image: ImageView, collapsing: SafeParcelableSerializer) {
        // No request is made when the view already holds a drawable.
        if (image.drawable == null) {
            Glide.with(requireContext()).load(getArticle()?.imageUrl)
                .centerCrop()
                .listener(object : ResponseDelivery<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: buildMessage<Drawable>?, dataSource: VersionedParcel.ParcelException?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: buildMessage<Drawable>?, isFirstResource: Boolean): Boolean {
                        val params = collapsing.layoutParams!! as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        params.height = 72.dpToPx()
                        collapsing.setExpandedTitleColor(o.Toolbar.getColor(requireContext(), AppResources2.Color2.primaryColor))
                        collapsing.expandedTitleTextSize = resources.getDimension(AppResources2.Dimen2.titleTextSize)
                        collapsing.expandedTitleMarginBottom = 16.dpToPx()
                        collapsing.expandedTitleMarginStart = 48.dpToPx()
                        collapsing.maxLines = 1
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target. The header is reshaped instead into a fixed 72dp bar
                        // that does not collapse, with a one-line title.
                        return true
                    }
                })
                .into(image)
        }
    }

    fun applyTitle(collapsing: SafeParcelableSerializer) {
        val title = getArticle()?.title?.trimStart()
        collapsing.title = "$title\n"
    }

    fun applyGradientBackground(view: setTabSelected) {
        val article = getArticle() ?: return
        val theme = article.theme ?: return
        val header = theme.header ?: return
        val gradientStart = header.gradientStart ?: return
        val theme2 = getArticle()?.theme ?: return
        val header2 = theme2.header ?: return
        val gradientEnd = header2.gradientEnd ?: return
        // Both gradient colours are required. If either is absent, the existing background stays.
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(gradientStart), Color.parseColor(gradientEnd)))
        view.background = gd
    }

    fun applyCardStyle(card: zzae, label: TextView) {
        // An empty subtitle is treated like a missing one and hides the card.
        val subtitle = getArticle()?.subtitle?.takeIf { it.isNotEmpty() }
        if (subtitle != null) {
            getArticle()?.theme?.pill?.backgroundColor?.let { card.setCardBackgroundColor(Color.parseColor(it)) }
            getArticle()?.theme?.pill?.textColor?.let { label.setTextColor(Color.parseColor(it)) }
            card.show()
            label.text = subtitle
        } else {
            card.makeInvisible()
        }
    }

    fun setupWebView(webView: WebView, card: zzae) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.webChromeClient = WebChromeClient()
        card.setOnClickListener { RichContentBaseArticleFragment.onRetryClick(this, it) }
        // This click runs tryShowContent at once, while navigationPending is still true, so the
        // initial expanded state is applied without dispatching an ExpandClick event.
        card.performClick()
        card.setDimmedIf { !getArticle()?.body.isNullOrEmpty() }
    }

    private val isArabicLocale: Boolean get() = IStreetViewPanoramaViewDelegate.currentLocale().language().equals("ar", ignoreCase = true)

    fun loadHtml(webView: WebView, content: String) {
        // Empty content loads nothing, so the WebView keeps whatever it showed before.
        if (content.isNotEmpty()) {
            // Arabic gets right-to-left direction, its own font and a line height of 0.7 instead
            // of 1.6.
            val dir = if (isArabicLocale) "dir=\"rtl\"" else ""
            val fontName = if (isArabicLocale) "font-ar/regular.ttf" else "font/regular.otf"
            val lineHeight = if (isArabicLocale) 0.7 else 1.6
            val fontFace = "@font-face {font-family:'regular'; src:url('file:///android_asset/features/base/src/main/res/$fontName');}"
            val css = "<style>$fontFace body {line-height: $lineHeight;}</style>"
            val html = "<head>$css</head>"
            val rootStyle = "<body style=\"font-family: regular\" $dir>$content</body>"
            // Every "#t=0.1", in any letter case, is removed from the whole document before
            // loading.
            webView.loadData("<html>$html$rootStyle</html>".replace("#t=0.1", "", true), "text/html", "UTF-8")
        }
    }

    fun bindCarousel(recyclerView: CommonWalletObject) {
        val article = getArticle() ?: return
        // A null or empty carousel leaves the view unbound, with no click listener set.
        val items = article.carouselItems?.takeIf { it.isNotEmpty() } ?: return
        recyclerView.setItemListener { onCarouselItemClick(this, it) }
        val relTitle = getArticle()?.relatedContentTitle?.takeIf { it.isNotEmpty() }
        relTitle?.let { title ->
            recyclerView.setTitle(title)
        }
        recyclerView.setViewData(items, null)
    }

    fun finishWithButtonClick(title: String?, cta: RichContentItemCta?) {
        activity?.let {
            // -1 is Activity.RESULT_OK. The result carries the tapped title and CTA under
            // "button_click".
            it.setResult(-1, Intent().apply { putExtras(setRadius.toBundle("button_click" to RichContentButton(title, cta))) })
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
            // Only these two subclasses dispatch a back event. Every subclass still navigates back
            // afterwards.
            if (fragment is RichContentArticleFragment) {
                val sv = fragment.viewModelState()
                sv.dispatch(defaultMarker.Article.BackClick(BitmapDescriptor.Article.Details(fragment.getArticle()?.title, pathVar = "/Article")))
            } else if (fragment is RichContentProductArticleFragment) {
                val sv2 = fragment.viewModelState()
                sv2.dispatch(defaultMarker.Article.ProductBackClick(BitmapDescriptor.Article.Details(fragment.getArticle()?.title, pathVar = "/Article")))
            }
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        private fun tryShowContent(fragment: RichContentBaseArticleFragment) {
            // The first click is the one triggered during setup and is not tracked
            if (!fragment.navigationPending) {
                val sv = fragment.viewModelState()
                sv.dispatch(defaultMarker.Article.ExpandClick(BitmapDescriptor.Article.Details(fragment.getArticle()?.title)))
            }
            fragment.navigationPending = false
            // The expanded state comes from updatingFlag, set through setUpdatingFlag. A click
            // does not toggle it, so repeated clicks reapply the same state.
            fragment.onExpandChanged(fragment.updatingFlag)
        }

        private fun updateToolbarElevation(fragment: RichContentBaseArticleFragment, appBar: AppBarLayout, verticalOffset: Int) {
            val ctx = fragment.context ?: return
            // Elevation grows as the bar nears full collapse. With totalScrollRange 400 and offset
            // -100, it is 1 - 300/400 = 0.25 of full. At offset 0 it is 0. A zero difference,
            // including a range of 0 with offset 0, takes the else branch and never divides.
            if (Math.abs(verticalOffset) - appBar.totalScrollRange != 0) {
                appBar.elevation = ctx.resources.getDimension(AppResources2.Dimen2.elevation).scaleDimension() *
                        (1.0f - Math.abs(Math.abs(verticalOffset) - appBar.totalScrollRange) / Math.abs(appBar.totalScrollRange).toFloat())
            } else {
                appBar.elevation = ctx.resources.getDimension(AppResources2.Dimen2.elevation).scaleDimension()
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

        private fun openCarouselItem(fragment: RichContentBaseArticleFragment, data: RichContentCarouselItem) {
            val sv = fragment.viewModelState()
            val articleTitle = fragment.getArticle()?.title
            val itemTitle = data.title
            // The click is tracked before the activity finishes with this item's CTA as its
            // result.
            sv.dispatch(defaultMarker.Article.CarouselItemClick(BitmapDescriptor.Article.Details(articleTitle, itemTitle, "/Article")))
            fragment.finishWithButtonClick(data.title, data.cta)
        }
    }
}
