package com.jaldara.emea.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.Screen
import app.ScreenTracker
import com.jaldara.uk.R
import o.DebouncedClickListener

/**
 * Full screen [DialogFragment] base superclass.
 *
 * This can be used to create dialog fragments with custom layout inflation. It has the benefit of
 * taking up the full screen estate when presented to the user.
 *
 * When you inflate your view in an onCreateView call, that view will be rendered on top of a full
 * white background.
 */
open class BaseFullScreenDialogFragment : DialogFragment() {

    /**
     * Called to have the fragment instantiate its user interface view. This is called once between
     * [onCreate] and [onViewCreated]. If returned view is non-`null`, the view is added to the
     * fragment's parent.
     *
     * This will either inflate the resource from [layoutId] if it has one, or fall back to
     * [DialogFragment.onCreateView].
     *
     * @param [inflater] The layout inflater to generate the view from.
     * @param [container] Parent view for the view if it was booked in XML.
     * @param [savedInstanceState] If non-`null`, this fragment is being re-constructed from a
     * previous saved state as given here.
     * @return Returns the inflated view for this fragment.
     * @see [DialogFragment.onCreateView]
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // -1 is the default layoutId and means no layout. The inflated view is not attached here
        // because the fragment attaches the returned view itself.
        return layoutId.takeUnless { it == -1 }
            ?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts are expected to provide R.id.close_button, whose click dismisses this dialog.
        DebouncedClickListener.bindBlock(view.findViewById<View>(R.id.close_button)) { dismissDialog() }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     *
     * Reports [screenInfo] together with this fragment's class.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this dialog reports the screen again.
        ScreenTracker.trackScreen(this, screenInfo, javaClass)
    }

    protected open val screenInfo: Screen? = null

    /** The dialog's theme. */
    protected open val styleResId: Int = R.style.FullScreenDialog

    open override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return Dialog(requireContext(), styleResId).apply {
            // This must come before setContentView; Android rejects window feature requests once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(container)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // Without this the dialog window keeps its default size instead of filling the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Subclasses override this to have onCreateView inflate their layout.
     */
    protected open val layoutId: Int
        get() = -1

    /**
     * Dismisses the dialog.
     */
    protected fun dismissDialog() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }
}
