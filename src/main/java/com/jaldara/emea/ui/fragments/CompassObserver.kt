/*
 * Routes each ViewState emission into the fragment's loading indicator and error display.
 */
package com.jaldara.emea.ui.fragments

import common.ViewState
import androidx.lifecycle.Observer as getLayoutInflater

class CompassObserver<T : Any> (private val fragment: BaseFragment) :  getLayoutInflater<ViewState<T>> {
        override fun onChanged(t: ViewState<T>) {
            with(fragment) {
                // Both calls run on every emission, loading state first and error second.
                updateProgressDialog(t.getLoadingState())
                showError(t.getErrorHolder().getError())
            }
        }
    }
