/*
 * Hosts the review-order fragment with a footer slot beneath it, and forwards successful activity
 * results to the Google Pay view model. On a fresh start it adds the fragment once. The fragment
 * fills the footer slot through setFooter, which swaps out whatever was shown, and removeFooter,
 * which detaches only the given view.
 */
package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.FooterHost
import app.SystemBarUtils.disableAutofill
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.ActivityReviewOrderBinding
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import common.GooglePayViewModel
import host.FragmentHost
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The basket's screen (opened from the order screens' basket button): [ReviewOrderFragment] over its footer. */
class ReviewOrderActivity : BaseActivity(), FooterHost, FragmentHost {

    /**
     * Bound to review_order_root, so it is usable only after setContentView in onCreate has
     * inflated the layout.
     */
    val binding: ActivityReviewOrderBinding by viewBinding(ActivityReviewOrderBinding::bind, R.id.review_order_root)
    private val googlePayViewModel by viewModel<GooglePayViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_order)
        disableAutofill(this)
        // Only on a fresh start: after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ReviewOrderFragment.newInstance(), "review_order_fragment")
                .commit()
        }
    }

    /**
     * A null view does nothing, and a view outside the container is left where it is.
     */
    override fun removeFooter(view: View?) {
        view?.let { binding.footerContainer.removeView(it) }
    }

    override fun setFooter(view: View?) {
        // A null view keeps the current footer rather than clearing the slot.
        view ?: return
        // Clearing first keeps at most one footer in the container.
        binding.footerContainer.removeAllViews()
        binding.footerContainer.addView(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(resultCode, data)
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        // Cancelled or failed results return here, so the view model only ever sees results marked
        // RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        googlePayViewModel.handleResult(intent)
    }
}
