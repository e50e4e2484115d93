package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import app.FooterHost
import app.SystemBarUtils.disableAutofill
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.ActivityReviewOrderBinding
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import host.FragmentHost

/** The basket's screen (opened from the order screens' basket button): [ReviewOrderFragment] over its footer. */
class ReviewOrderActivity : BaseActivity(), FooterHost, FragmentHost {

    val binding: ActivityReviewOrderBinding by viewBinding(ActivityReviewOrderBinding::bind, R.id.review_order_root)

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

    override fun removeFooter(view: View?) {
        view?.let { binding.footerContainer.removeView(it) }
    }

    /**
     * Clearing the container first keeps at most one footer on screen; a null footer leaves the
     * current one in place.
     */
    override fun setFooter(view: View?) {
        view ?: return
        binding.footerContainer.removeAllViews()
        binding.footerContainer.addView(view)
    }
}
