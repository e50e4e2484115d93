/*
 * Inflates and binds item_view, whose image and two texts are looked up by id when the binding is
 * constructed.
 */
package com.jaldara.emea.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of item_view: an image, a title and a description. */
class ItemViewBinding private constructor(private val root: View) : ViewBinding {
    val imageView: ImageView = root.findViewById(R.id.itemViewImage)
    val subtitleView: TextView = root.findViewById(R.id.itemViewTitle)
    val descriptionView: TextView = root.findViewById(R.id.itemViewDescription)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemViewBinding {
            // The view is always inflated unattached, so the parent only supplies layout params.
            // With attachToParent true it is then added by hand, and a null parent means it is
            // never added.
            val view = inflater.inflate(R.layout.item_view, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemViewBinding(view)
        }
    }
}
