/*
 * Any emitted value, even null, sets the host activity's result to OK and finishes it.
 */
package com.jaldara.emea.order.revieworder

import android.app.Activity
import androidx.lifecycle.Observer

class DismissObserver(private val fragment: ReviewOrderFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
