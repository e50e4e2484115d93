/*
 * Binds the inbox message layout: a web view and a progress bar, both found by id under the given
 * root.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.R

/** View binding of layout/fragment_inbox_message.xml. */
class FragmentInboxMessageBinding private constructor(private val rootView: View, val webView: WebView, val progressBar: ProgressBar) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The ids come from com.jaldara.emea.R, not com.jaldara.uk.R, so that package's layout
         * must define them.
         */
        @JvmStatic
        fun bind(view: View) = FragmentInboxMessageBinding(view, view.findViewById(R.id.webView), view.findViewById(R.id.progressBar))
    }
}
