/*
 * Builds a themed dialog whose content, title, list and key handling are delegated to a
 * DialogController. The nested params builder collects settings into DialogController.params, and
 * create() builds the dialog, copies those settings onto its controller, then sets the cancel,
 * dismiss and key listeners. The dialog and the builder both pass their theme id through
 * resolveThemeId, so an id of 0 falls back to the current theme's alertDialogTheme attribute. Key
 * events reach the controller before the base dialog, and the controller installs its content
 * during onCreate.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView

open class AlertDialogImpl protected constructor(context: Context, themeResId: Int) :
    BaseDialog(
        context,
        resolveThemeId(context, themeResId)
    ), DialogInterface {
    /**
     * Created with the dialog's context and window during construction, so setTitle and the
     * builder's apply can reach it before onCreate runs.
     */
    internal val dialogController = DialogController(
        this.context,
        this,
        window
    )

    override fun setTitle(title: CharSequence?) {
        // Keeps the base dialog's title and the controller's title text in step.
        super.setTitle(title)
        dialogController.setTitleText(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller's content is installed only after the base onCreate has run.
        dialogController.installContent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The controller gets each key first; when it reports the key handled, true is returned
        // and the base dialog never sees it.
        return if (dialogController.onKeyDownHandled(keyCode, event)) true else super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (dialogController.onKeyUpHandled(keyCode, event)) true else super.onKeyUp(
            keyCode,
            event
        )
    }

    val listView: ListView
        get() = dialogController.listView

    class params(
        context: Context,
        themeResId: Int
    ) {
        /**
         * Holds every setter value; nothing reaches a dialog until create() copies it over with
         * apply.
         */
        private val controllerParams: DialogController.params
        /**
         * Kept as passed in; create() gives it to the dialog constructor, which resolves it again,
         * and an id that is already resolved comes back unchanged because its top byte is nonzero.
         */
        private val themeResId: Int

        /**
         * Passes an already resolved alertDialogTheme id, so the resolveThemeId calls in init and
         * in the dialog constructor return it unchanged.
         */
        constructor(context: Context) : this(context, resolveThemeId(context, 0))

        init {
            // The builder's context is wrapped in the resolved theme, so the context property
            // returns a context carrying the dialog theme.
            controllerParams = DialogController.params(
                ContextThemeWrapper(
                    context,
                    resolveThemeId(
                        context,
                        themeResId
                    )
                )
            )
            this.themeResId = themeResId
        }

        val context: Context
            get() = controllerParams.context

        fun setMessage(message: CharSequence?): params {
            controllerParams.message = message
            return this
        }

        fun setCustomView(t: View?): params {
            controllerParams.customView = t
            return this
        }

        fun setIcon(icon: Drawable?): params {
            controllerParams.icon = icon
            return this
        }

        fun setPositiveButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): params {
            controllerParams.positiveButtonText = text
            controllerParams.positiveButtonListener = listener
            return this
        }

        fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): params {
            controllerParams.onKeyListener = onKeyListener
            return this
        }

        fun setAdapter(
            adapter: ListAdapter?,
            listener: DialogInterface.OnClickListener?
        ): params {
            controllerParams.adapter = adapter
            controllerParams.onClickListener = listener
            return this
        }

        fun setSingleChoiceItems(
            adapter: ListAdapter?,
            checkedItem: Int,
            listener: DialogInterface.OnClickListener?
        ): params {
            controllerParams.adapter = adapter
            controllerParams.onClickListener = listener
            controllerParams.checkedItem = checkedItem
            // Unlike setAdapter, this also records a checked position and sets isCheckedItemSet.
            controllerParams.isCheckedItemSet = true
            return this
        }

        fun setTitle(titleId: Int): params {
            // Clears any view set by setTitleView, so whichever of setTitle and setTitleView is
            // called last wins; both leave hasTitle false.
            controllerParams.title = null
            controllerParams.titleResId = titleId
            controllerParams.hasTitle = false
            return this
        }

        fun setTitleView(t: View?): params {
            controllerParams.title = t
            controllerParams.titleResId = 0
            controllerParams.hasTitle = false
            return this
        }

        fun create(): AlertDialogImpl {
            val dialog = AlertDialogImpl(controllerParams.context, themeResId)
            // Settings are copied onto the new dialog's controller before the cancel flag or any
            // listener is set.
            controllerParams.apply(dialog.dialogController)
            dialog.setCancelable(controllerParams.cancelable)
            // canceledOnTouchOutside is turned on only for cancelable dialogs and is never turned
            // off here.
            if (controllerParams.cancelable) {
                dialog.setCanceledOnTouchOutside(true)
            }
            // Cancel and dismiss listeners are set even when null, while a null key listener is
            // skipped.
            dialog.setOnCancelListener(controllerParams.onCancelListener)
            dialog.setOnDismissListener(controllerParams.onDismissListener)
            if (controllerParams.onKeyListener != null) {
                dialog.setOnKeyListener(controllerParams.onKeyListener)
            }
            return dialog
        }

        fun show(): AlertDialogImpl {
            // Each call builds a new dialog, so calling show() twice opens two dialogs.
            val dialog = create()
            dialog.show()
            return dialog
        }
    }

    companion object {
        // An id that carries a package byte is already a theme; otherwise the theme's dialog theme attribute is used.
        @JvmStatic
        internal fun resolveThemeId(context: Context, themeId: Int): Int {
            // For 0x7f0e0123, ushr 24 gives 0x7f and the mask keeps 0x7f, which is at least 1, so
            // the id is returned as is; for 0 the result is 0 and the attribute lookup runs.
            if (themeId ushr 24 and 0xff >= 1) {
                return themeId
            }
            val outValue = TypedValue()
            // With resolveRefs true, references are followed, so resourceId holds the final theme
            // id rather than a reference to another attribute.
            context.theme.resolveAttribute(
                R.attr.alertDialogTheme,
                outValue,
                true
            )
            return outValue.resourceId
        }
    }
}
