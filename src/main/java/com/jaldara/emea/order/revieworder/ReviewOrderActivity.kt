package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.R
import com.jaldara.emea.databinding.ActivityReviewOrderBinding
import com.jaldara.emea.features.stores.StoresFragment
import com.jaldara.emea.ui.activities.BaseActivity
import o.FooterHost
import o.ReviewOrderViewModel
import o.RootViewProvider
import o.disableAutofill
import o.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewOrderActivity : BaseActivity(), FooterHost {
    private val viewModelDelegate = viewBinding { activity ->
        ActivityReviewOrderBinding.bind(RootViewProvider.findRootView(activity))
    }
    val binding: ActivityReviewOrderBinding by viewModelDelegate
    private val viewModel by viewModel<ReviewOrderViewModel>()

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Listeners are wired on attach rather than at creation, so fragments restored by the
        // fragment manager also get this activity as listener.
        when (fragment) {
            is ReviewOrderFragment -> fragment.fragmentListener = this
            is StoresFragment -> fragment.fragmentListener = this
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is resolved from the root view, so it must not be read before the layout is
        // set here.
        setContentView(R.layout.activity_review_order)
        disableAutofill(this)
        supportFragmentManager.beginTransaction()
            .IPackageStatsObserver(
                R.id.fragment_container,
                ReviewOrderFragment.newInstance(),
                "review_order_fragment"
            )
            .b006300630063c0063c()
    }

    override fun removeFooter(footer: View?) {
        footer?.apply {
            binding.footerContainer.removeView(footer)
        }
    }

    override fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Clearing the container first keeps at most one footer on screen; a null footer leaves the
     * current one in place.
     */
    override fun setFooter(footer: View?) {
        footer?.apply {
            binding.footerContainer.removeAllViews()
            binding.footerContainer.addView(footer)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(resultCode, data)
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        // Cancelled or failed results are dropped, and their data never reaches the view model.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        viewModel.handleResult(intent)
    }

    companion object
}
