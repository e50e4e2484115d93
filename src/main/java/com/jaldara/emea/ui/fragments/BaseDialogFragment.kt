package com.jaldara.emea.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.BaseViewModel
import com.jaldara.uk.R
import o.ThrowableListener

/**
 * A dialog screen: its layout, shown full screen or as a plain dialog, and its view model's errors
 * handed to the activity (which shows them as the app's error dialogs).
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    enum class DialogStyle { FULL_SCREEN, DIALOG }

    protected open val layoutId: Int = -1

    protected open val style: DialogStyle = DialogStyle.FULL_SCREEN

    protected open val titleView: TextView? = null

    protected open fun baseViewModel(): BaseViewModel? = null

    override fun getTheme(): Int = if (style == DialogStyle.FULL_SCREEN) R.style.FullScreenDialogTheme else super.getTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId == -1) super.onCreateView(inflater, container, savedInstanceState) else inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    open fun setupObservers() {
        baseViewModel()?.errorState()?.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (activity as? ThrowableListener)?.onError(it) }
        }
    }
}
