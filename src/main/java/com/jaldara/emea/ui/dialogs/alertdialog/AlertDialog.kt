/*
 * Shows a non-cancelable alert dialog whose text, buttons and icon all come from an
 * AlertDialogModel. newInstance puts the model in the arguments, onCreate reads it back through
 * BundleHelper from saved state or arguments, and onSaveInstanceState writes it out again so it
 * survives recreation. onCreateDialog builds a bare, width-limited window, onCreateView inflates
 * the binding and keeps its views, and onViewCreated fills them from the model. Each button click
 * reports to the host listener, then the local click listener, then dismisses. The setters return
 * the same instance so they can be chained before show.
 */
package com.jaldara.emea.ui.dialogs.alertdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import common.AlertDialogListener
import o.BundleHelper
import o.DebouncedClickListener
import common.DialogAlertBinding
import com.jaldara.uk.R
import common.bindIcon
import o.makeInvisible
import androidx.core.content.ContextCompat

open class AlertDialog : AppCompatDialogFragment() {

    /**
     * Every read goes through safe calls. With a null model the message is hidden, the title keeps
     * its layout text, the positive button reads OK and the negative button is hidden.
     */
    protected var model: AlertDialogModel? = null
        private set

    /**
     * The click listeners are not written to the saved state. After the fragment is recreated they
     * stay null until they are set again.
     */
    private var positiveClickListener: View.OnClickListener? = null

    private var negativeClickListener: View.OnClickListener? = null

    /**
     * This is assigned only in onAttach, and only when the host context implements
     * AlertDialogListener.
     */
    private var actionListener: AlertDialogListener? = null

    private lateinit var binding: DialogAlertBinding

    protected lateinit var countView: TextView

    protected lateinit var messageView: TextView

    protected var iconView: ImageView? = null

    protected lateinit var positiveButton: Button

    protected lateinit var negativeButton: Button

    /**
     * This runs only from onCancel. The button handlers call dismiss() and never invoke it.
     */
    private var dismissAction: () -> Unit = {}

    // region Fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = BundleHelper.readParcelable<AlertDialogModel>(savedInstanceState, arguments, KEY_VIEW_MODEL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_VIEW_MODEL, model)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // Back presses and taps outside are turned off on the fragment and the dialog. Closing goes
        // through the buttons.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window
        if (window != null) {
            // Worked example: if the screen is 1080 px wide and margin_l is 48 px, the window is
            // 1080 - 96 = 984 px wide and wraps its content in height.
            val size = resources.displayMetrics.widthPixels -
                    resources.getDimensionPixelSize(R.dimen.margin_l) * 2
            window.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            context?.let {
                window.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.bg_rounded_corners
                    )
                )
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAlertBinding.inflate(inflater, container, false)
        this.binding = binding

        countView = binding.titleText
        messageView = binding.hintText
        positiveButton = binding.saveButton
        negativeButton = binding.cancelButton
        iconView = binding.iconImage

        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This tracks whether the message view got text. countValue wins over messageText, so when
        // both are set only countValue is shown.
        var viewSet = false

        val countValue = model?.countValue
        if (countValue != null) {
            messageView.run {
                setText(countValue)
                viewSet = true
            }
        }

        if (!viewSet && model?.messageText != null) {
            messageView.run {
                text = model?.messageText
                viewSet = true
            }
        }

        // When there is no message, the title gets a top padding. This replaces any padding the
        // layout gave it on all four sides with zero except the top.
        if (!viewSet) {
            messageView.makeInvisible()

            countView.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.alert_dialog_title_padding_top),
                0,
                0
            )
        }

        // countText takes priority. countRes is applied only when it is nonzero, because 0 is not
        // a valid resource id. Otherwise the title keeps its layout text.
        if (model?.countText != null) {
            countView.text = model?.countText
        } else {
            with(model?.countRes ?: 0) {
                if (this != 0) {
                    countView.setText(this)
                }
            }
        }

        // R.string.OK is used when the model or its buttonTextRes is null.
        positiveButton.setText(model?.buttonTextRes ?: R.string.OK)
        // Order of steps: the host listener gets PRIMARY with actionValue (0 when absent), then
        // the local listener runs, then the dialog is dismissed.
        DebouncedClickListener.bindBlock(positiveButton) {
            actionListener?.onAlertDialogButtonClicked(AlertDialogListener.Button.PRIMARY, model?.actionValue ?: 0)
            positiveClickListener?.onClick(positiveButton)
            dismiss()
        }

        // A missing or zero negativeTextRes hides the negative button and binds no handler to it.
        with(model?.negativeTextRes ?: 0) {
            if (this == 0) {
                negativeButton.makeInvisible()
            } else {
                negativeButton.setText(this)
                DebouncedClickListener.bindBlock(negativeButton) {
                    // This mirrors the positive handler but reports SECONDARY to the host
                    // listener.
                    actionListener?.onAlertDialogButtonClicked(AlertDialogListener.Button.SECONDARY, model?.actionValue ?: 0)
                    negativeClickListener?.onClick(negativeButton)
                    dismiss()
                }
            }
        }

        // iconRes may be null here, and bindIcon receives it as it is.
        iconView?.bindIcon(model?.iconRes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AlertDialogListener) {
            actionListener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissAction()
    }
    // endregion

    // region AlertDialog setters
    fun setPositiveClickListener(positiveClickListener: View.OnClickListener?): AlertDialog {
        this.positiveClickListener = positiveClickListener
        return this
    }

    /**
     * The lambda is wrapped in a View.OnClickListener, so the clicked view is ignored.
     */
    fun setPositiveAction(action: () -> Unit): AlertDialog =
        setPositiveClickListener(View.OnClickListener { action() })

    fun setNegativeClickListener(negativeClickListener: View.OnClickListener?): AlertDialog {
        this.negativeClickListener = negativeClickListener
        return this
    }

    fun setDismissAction(action: () -> Unit): AlertDialog {
        dismissAction = action
        return this
    }
    // endregion

    fun show(fm: FragmentManager?, allowStateLoss: Boolean = false) {
        // A null FragmentManager shows nothing. Without allowStateLoss, DialogFragment.show
        // commits normally, which throws if the state has already been saved.
        fm?.run {
            if (!allowStateLoss) {
                show(this, TAG)
            } else {
                showFragment(this, TAG)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after state saving, but the addition may be
     * lost if the activity is later restored.
     */
    private fun showFragment(fm: FragmentManager, tag: String) {
        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * newInstance, onSaveInstanceState and onCreate all use this same key to store and read
         * the model.
         */
        const val KEY_VIEW_MODEL = "key_viewModel"
        private const val TAG = "AlertDialog"

        @JvmStatic
        fun newInstance(model: AlertDialogModel?): AlertDialog =
            AlertDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_VIEW_MODEL, model)
                }
            }
    }
}
