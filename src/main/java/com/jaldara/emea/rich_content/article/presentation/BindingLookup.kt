/*
 * Creates the web-screen view binding by binding it to the fragment's already inflated root view.
 */
package com.jaldara.emea.rich_content.article.presentation

import androidx.fragment.app.Fragment
import o.WebScreenBinding

class BindingLookup : (Fragment) -> WebScreenBinding {

    override fun invoke(fragment: Fragment) =
        fragment.requireView().let {
            WebScreenBinding.bind(it)
        }
}
