package com.jaldara.emea.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import common.ActivityCollapsingToolbarBinding
import common.R

/**
 * Gives the base class its toolbar, app bar and content views, all taken from one binding of
 * activity_collapsing_toolbar.
 */
open class CollapsibleToolbarNavigationActivity :
    BaseCollapsibleToolbarNavigationActivity() {

    // Bound from the activity's root view on first access
    val binding: ActivityCollapsingToolbarBinding by viewBinding(ActivityCollapsingToolbarBinding::bind)

    override val appBarLayout: AppBarLayout get() = binding.appBarViews.appBar

    override val toolbar: Toolbar get() = binding.appBarViews.toolbar

    override val contentContainer: ViewGroup get() = binding.appBarViews.appBarContent

    override val appBarFooter: ViewGroup get() = binding.appBarViews.appBarFooter

    override val headerView: View get() = binding.rootView

    override val collapsingToolbar: CollapsingToolbarLayout get() = binding.appBarViews.collapsingToolbar
    fun getContentLayout(): FrameLayout = binding.contentFrame

    /** The views that hold the screen's footer. */
    fun footerHolder(): ActivityCollapsingToolbarBinding = binding

    /** The screen's name is the tag of the fragment it shows (screens call it after adding that fragment). */
    fun setScreenName(tag: String) = setCurrentFragmentTag(tag)

    fun showFragmentTitle(tag: String) = setScreenName(tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because the binding is resolved from the root view on
        // first access. Any call to these view overrides during the base onCreate needs this
        // layout already in place.
        setContentView(R.layout.activity_collapsing_toolbar)
        super.onCreate(savedInstanceState)
    }

}
