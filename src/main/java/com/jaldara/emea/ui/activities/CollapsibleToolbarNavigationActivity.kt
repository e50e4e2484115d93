package com.jaldara.emea.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.ActivityCollapsingToolbarBinding
import common.BindingDelegates
import o.LifecycleHost
import common.R
import common.RootViewFinder
import common.ToolbarViews

/**
 * Gives the base class its toolbar, app bar and content views, all taken from one binding of
 * activity_collapsing_toolbar.
 */
open class CollapsibleToolbarNavigationActivity :
    BaseCollapsibleToolbarNavigationActivity() {

    // Bound from the activity's root view on first access
    val binding: ActivityCollapsingToolbarBinding by BindingDelegates.viewBinding(this as LifecycleHost) { host: LifecycleHost ->
        ActivityCollapsingToolbarBinding.bind(RootViewFinder.findRootView(host as Activity))
    }

    override fun bindZoomHelper(): AppBarLayout = binding.appBarViews.appBar

    override fun welcomeAction(): Toolbar = binding.appBarViews.toolbar

    override fun getParentView(): ViewGroup = binding.appBarViews.parentLayout

    override fun getZoomHelper(): ViewGroup = binding.appBarViews.contentLayout

    override fun getContentView(): View = binding.rootView

    override fun getNestedViews(): ToolbarViews = binding.appBarViews.nestedViews
    fun getContentLayout(): FrameLayout = binding.contentFrame

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because the binding is resolved from the root view on
        // first access. Any call to these view overrides during the base onCreate needs this
        // layout already in place.
        setContentView(R.layout.activity_collapsing_toolbar)
        super.onCreate(savedInstanceState)
    }

}
