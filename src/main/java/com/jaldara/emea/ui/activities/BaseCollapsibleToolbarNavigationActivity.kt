/*
 * Drives a collapsing app bar for activities whose subclasses supply the header, collapsing
 * toolbar, toolbar, footer and content views. onCreate makes the toolbar the action bar and
 * registers the activity as the app bar's offset listener. After that, setContent and every call
 * that sets the collapsing title begin with resetAppBar, which restores the default colour,
 * height, scroll flags and visibility and empties the content, footer and toolbar menu. A
 * collapsing title set after setContent therefore wipes that content, so the order of these calls
 * matters. Scroll offsets then fade the collapsing toolbar, but only while collapsingEnabled is
 * on, and setContent takes that value from showTitle.
 */
package com.jaldara.emea.ui.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import common.NavigationAction
import common.NavigationMode
import common.ScreenHost
import common.ResourceIds
import common.ToolbarHost
import o.show

abstract class BaseCollapsibleToolbarNavigationActivity : BaseNavigationActivity(), ToolbarHost, ScreenHost, AppBarLayout.OnOffsetChangedListener {

    /**
     * Gates the fading in onOffsetChanged; setContent sets it from showTitle and resetAppBar turns
     * it off again.
     */
    private var collapsingEnabled = false
    /**
     * Drawable used by applyNavigationIcon; setNavigationIconId replaces it, while applyNavigation
     * ignores it and uses its own fixed icons.
     */
    private var navigationIconRes = ResourceIds.DrawableIds.backIcon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCollapsingToolbar()
    }

    private fun setupCollapsingToolbar() {
        // A single space serves as the placeholder title until setCollapsingTitle sets a real one.
        collapsingToolbar.title = " "
        setupToolbar()
        appBarLayout.addOnOffsetChangedListener(this)
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, getToolbarColorRes()))
        val collapsedTitleColorRes = getCollapsedTitleColorRes()
        // Zero means no override, so both titles keep their layout colours; otherwise the same
        // colour is applied to both the collapsed and the expanded title.
        if (collapsedTitleColorRes != 0) {
            collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this, collapsedTitleColorRes))
            collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, collapsedTitleColorRes))
        }
    }

    /**
     * Keeps the current icon state: if the toolbar already shows an icon, it is replaced by the
     * navigationIconRes drawable, otherwise it stays cleared.
     */
    protected fun applyTitleRes(@StringRes titleRes: Int, expandedToolbar: Boolean) {
        applyTitleRes(titleRes, expandedToolbar, toolbar.navigationIcon != null)
    }

    protected fun applyTitleRes(@StringRes titleRes: Int, expandedToolbar: Boolean, applyNavigationIcon: Boolean) {
        applyTitle(getString(titleRes), expandedToolbar, applyNavigationIcon)
    }
    /**
     * setCollapsingTitle resets the app bar first, so any content or footer set before this call
     * is removed.
     */
    protected fun applyTitle(title: String, expandedToolbar: Boolean, applyNavigationIcon: Boolean) {
        setCollapsingTitle(title)
        appBarLayout.setExpanded(expandedToolbar)
        if (applyNavigationIcon)
            applyNavigationIcon()
        else
            clearNavigationIcon()
    }

    /**
     * Like applyTitle, but a null mode leaves the current navigation icon unchanged.
     */
    protected fun applyTitleWithNavigation(title: String, expandedToolbar: Boolean, navigationMode: NavigationMode?) {
        setCollapsingTitle(title)
        appBarLayout.setExpanded(expandedToolbar)
        applyNavigation(navigationMode)
    }

    /**
     * Stores the icon and shows it at once, even if the toolbar had no icon before.
     */
    protected fun setNavigationIconId(@DrawableRes navigationIconRes: Int) {
        this.navigationIconRes = navigationIconRes
        applyNavigationIcon()
    }

    /** A fragment's screen sets the title, with a back arrow unless its back action is none. */
    override fun setupScreen(tag: String, cacheable: Boolean, backAction: NavigationAction) =
        setTitle(tag, true, if (backAction == NavigationAction.NONE) NavigationMode.NONE else NavigationMode.BACK)

    /** The toolbar's navigation icon goes back. */
    open fun onNavigationClick() = onBackPressed()

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick() }
    }

    private fun setCollapsingTitle(title: String) {
        resetAppBar()
        collapsingToolbar.title = title
    }

    /**
     * A null title becomes an empty string.
     */
    override fun setTitle(title: String?, expand: Boolean, navigationMode: NavigationMode?) {
        applyTitleWithNavigation(title ?: "", expand, navigationMode)
    }

    /**
     * NO_SCROLL stops the app bar from collapsing along with scrolled content.
     */
    protected fun clearScrollFlags() {
        val params = collapsingToolbar.layoutParams!! as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    /**
     * SCROLL with EXIT_UNTIL_COLLAPSED lets the bar scroll away until only its collapsed height
     * remains; reassigning layoutParams makes the view pick up the change.
     */
    protected fun setDefaultScrollFlags() {
        val params = collapsingToolbar.layoutParams!! as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        collapsingToolbar.layoutParams = params
    }

    private fun applyNavigationIcon() {
        setNavigationIcon(ContextCompat.getDrawable(this, navigationIconRes))
    }

    private fun clearNavigationIcon() {
        setNavigationIcon(null)
    }

    /**
     * Both icon setters reset the insets: the start inset becomes the toolbar's
     * inset-with-navigation value and the end inset becomes 0.
     */
    private fun setNavigationIcon(iconDrawable: Drawable?) {
        toolbar.setNavigationIcon(iconDrawable)
        toolbar.setContentInsetsRelative(toolbar.contentInsetStartWithNavigation, 0)
    }

    private fun setNavigationIconRes(@DrawableRes iconRes: Int) {
        toolbar.navigationIcon = ContextCompat.getDrawable(this, iconRes)
        toolbar.setContentInsetsRelative(toolbar.contentInsetStartWithNavigation, 0)
    }

    /**
     * Returns every part of the app bar to its default state: fading off, up arrow shown, title
     * enabled at full opacity, default scroll flags and height, content, footer and toolbar menu
     * emptied, and all views visible.
     */
    private fun resetAppBar() {
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, getToolbarColorRes()))
        appBarLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        collapsingEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        collapsingToolbar.alpha = 1.0f
        collapsingToolbar.isTitleEnabled = true
        setDefaultScrollFlags()
        applyDefaultHeight()
        clearContainers()
        showAllViews()
    }

    private fun clearContainers() {
        contentContainer.removeAllViews()
        appBarFooter.removeAllViews()
        clearToolbarMenu()
        setDefaultScrollFlags()
    }

    private fun applyDefaultHeight() {
        (collapsingToolbar.layoutParams!! as AppBarLayout.LayoutParams).height = resources.getDimension(ResourceIds.Drawable2.defaultHeight).toInt()
    }

    private fun clearToolbarMenu() {
        toolbarMenu?.clear()
    }

    /**
     * Looks the toolbar up by id on each read, so it yields null when the layout has no such view,
     * and clearToolbarMenu then does nothing.
     */
    private val toolbarMenu: Menu?
        get() {
            val toolbar: Toolbar? = findViewById(ResourceIds.ResourceIdsTable.toolbar)
            return toolbar?.menu
        }

    /** The app bar's colour; screens override it (as functions, as their callers write them). */
    protected open fun getToolbarColorRes(): Int = ResourceIds.Id.toolbarColor

    /**
     * Zero is the "no colour" value that setupCollapsingToolbar checks for.
     */
    protected open fun getCollapsedTitleColorRes(): Int = 0

    /**
     * A null view only resets the app bar, leaving it empty with default settings.
     */
    override fun setContent(view: View?, allowExpand: Boolean, navigationMode: NavigationMode?, showTitle: Boolean, allowEmbedView: Boolean) {
        resetAppBar()
        if (view != null) {
            // Content takes the title's place, so the up arrow and the collapsing title are
            // switched off.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            collapsingToolbar.isTitleEnabled = false
            contentContainer.show()
            if (allowEmbedView) {
                // allowEmbedView is true in this branch, so this call always collapses the bar.
                appBarLayout.setExpanded(allowEmbedView.not())
                val params: AppBarLayout.LayoutParams = collapsingToolbar.layoutParams!! as AppBarLayout.LayoutParams
                // Embedded content gets the contentHeight dimension and is wrapped in a
                // match-parent FrameLayout; otherwise the view is added as it is at
                // collapsedHeight.
                params.height = resources.getDimension(ResourceIds.Drawable2.contentHeight).toInt()
                val frameLayout = FrameLayout(view.context)
                frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                frameLayout.addView(view)
                contentContainer.addView(frameLayout)
            } else {
                val params: AppBarLayout.LayoutParams = collapsingToolbar.layoutParams!! as AppBarLayout.LayoutParams
                params.height = resources.getDimension(ResourceIds.Drawable2.collapsedHeight).toInt()
                contentContainer.addView(view)
            }
            if (!allowExpand) {
                clearScrollFlags()
            }
            applyNavigation(navigationMode)
            // Only content shown with showTitle enables fading on scroll.
            collapsingEnabled = showTitle
        }
    }

    /**
     * A null view changes nothing, so an earlier footer stays until the next reset.
     */
    override fun setFooter(view: View?, toolbarExpanded: Boolean) {
        if (view != null) {
            appBarFooter.show()
            appBarFooter.removeAllViews()
            appBarFooter.addView(view)
            // Only an expanded toolbar drops the footer's bottom margin; otherwise the margin from
            // the layout is kept.
            if (toolbarExpanded) {
                val params: AppBarLayout.LayoutParams = appBarFooter.layoutParams!! as AppBarLayout.LayoutParams
                params.bottomMargin = 0
            }
        }
    }

    override fun setToolbarTitleRes(resId: Int) {
        toolbar.setTitle(resId)
    }

    override fun setMenuListener(menuItemClickListener: Toolbar.OnMenuItemClickListener) {
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
    }

    override fun clearMenu() {
        toolbar.menu.clear()
    }

    open fun showAllViews() {
        collapsingToolbar.show()
        headerView.show()
        contentContainer.show()
        appBarFooter.show()
    }

    // Fades the collapsing toolbar while the app bar scrolls and hides it once fully collapsed.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (collapsingEnabled) {
            // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when fully
            // collapsed, and scrollFactor is the fraction of that range scrolled.
            val scrollFactor = Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            when {
                // Alpha falls twice as fast as the offset grows: with height 400, an offset of
                // -100 gives (-200+400)/400 = 0.5 and an offset of -200 gives 0.
                verticalOffset == 0 -> collapsingToolbar.alpha = (2 * verticalOffset + appBarLayout.height).toFloat() / appBarLayout.height
                Math.abs(verticalOffset) < appBarLayout.totalScrollRange -> collapsingToolbar.alpha = (2 * verticalOffset + appBarLayout.height).toFloat() / appBarLayout.height
                scrollFactor == 1.0f -> collapsingToolbar.alpha = 0.0f
                else -> collapsingToolbar.alpha = (2 * verticalOffset + appBarLayout.height).toFloat() / appBarLayout.height
            }
        } else {
            // With fading off, the whole app bar is kept fully opaque.
            appBarLayout.alpha = 1.0f
        }
    }

    /**
     * Null leaves the icon as it is; BACK and CLOSE use fixed drawables, not navigationIconRes.
     */
    protected fun applyNavigation(navigationMode: NavigationMode?) {
        when (navigationMode) {
            NavigationMode.NONE -> clearNavigationIcon()
            NavigationMode.BACK -> setNavigationIconRes(ResourceIds.DrawableIds.backIcon)
            NavigationMode.CLOSE -> setNavigationIconRes(ResourceIds.DrawableIds.closeIcon)
            else -> {}
        }
    }

    /**
     * Views supplied by subclasses; onCreate reads them just after super.onCreate, so they must
     * resolve by then.
     */
    abstract val headerView: View

    abstract val collapsingToolbar: CollapsingToolbarLayout

    abstract val appBarFooter: ViewGroup

    abstract val appBarLayout: AppBarLayout

    abstract val toolbar: Toolbar

    abstract val contentContainer: ViewGroup

    companion object
}
