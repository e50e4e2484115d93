/*
 * Shows a dialog whose content sits inside a bottom sheet. Every setContentView overload goes
 * through inflateContent, which wraps the content in a full-screen frame, attaches a
 * BottomSheetBehavior and sets up three ways to dismiss it: an accessibility action, a click on
 * the ParseException view, and hiding the sheet. The cancelable flag is shared state that all of
 * these paths read, and it is passed to the behavior both when it changes and each time content is
 * inflated. onCreate stretches the window to the screen, and onStart passes STATE_EXPANDED to the
 * behavior on each start.
 */
package o

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The theme argument goes through resolveThemeAttr before it reaches the superclass, so a theme of
 * 0 is resolved from the context theme.
 */
class AutocompleteActivity(context: Context, @StyleRes theme: Int) : PlaybackStateCompat.CustomAction(context, themeResolver.resolveThemeAttr(context, theme)) {
    private var cancelable = true

    /**
     * Cached value of windowCloseOnTouchOutside, valid only once attrLoaded is true; see
     * readCloseOnTouchOutside.
     */
    private var closeOnTouchOutside = true

    private var attrLoaded = false

    /**
     * Null until content is set, so every call on it uses ?. and is skipped before that; each
     * setContentView replaces it with the behavior of the new sheet.
     */
    private var bindingDelegate: BottomSheetBehavior<FrameLayout>? = null

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                // Hiding the sheet cancels the dialog, so dragging it away acts like the other
                // cancel paths; other states need no action.
                BottomSheetBehavior.STATE_HIDDEN -> cancel()
                else -> {
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    init {
        // Window features must be requested before any content is set, so this runs in init, ahead
        // of every setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        // The new value is stored even when no behavior exists yet, because inflateContent passes
        // the stored flag to each behavior it creates.
        if (cancelable != flag) {
            cancelable = flag
            bindingDelegate?.`IPackageStatsObserver$Stub`(flag)
        }
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(inflateContent(layoutResId))
    }

    override fun setContentView(view: View) {
        super.setContentView(inflateContent(view = view))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(inflateContent(view = view, params = params))
    }

    private fun inflateContent(@LayoutRes layoutResId: Int = 0, view: View? = null, params: ViewGroup.LayoutParams? = null): View {
        val dialog = View.inflate(context, ResourceIdTable.layout.contentLayout, null) as FrameLayout
        val container = dialog.findViewById<CoordinatorLayout>(ResourceIdTable.id.OnContextAvailableListener)
        // A supplied view always wins over the layout id; the layout is inflated against container
        // only to get its layout params, and it is not attached there.
        val inflated = when (layoutResId != 0) {
            true -> view ?: layoutInflater.inflate(layoutResId, container, false)
            else -> view
        }
        val bottomSheet = container.findViewById<FrameLayout>(ResourceIdTable.id.attachBaseContext)
        // The behavior gets the shared callback and the current cancelable flag, so a flag set
        // before setContentView still takes effect.
        bindingDelegate = BottomSheetBehavior.from(bottomSheet)
        bindingDelegate?.`IPackageStatsObserver$Stub`(bottomSheetCallback)
        bindingDelegate?.`IPackageStatsObserver$Stub`(cancelable)
        when (params == null) {
            true -> bottomSheet.addView(inflated)
            else -> bottomSheet.addView(inflated, params)
        }
        // A click on this view may cancel the dialog; dismissSheet decides whether it does.
        container.findViewById<View>(ResourceIdTable.id.ParseException).setOnClickListener { dismissSheet(this, it) }
        setAllowsGoneWidget.setAccessibilityDelegate(bottomSheet, object : setLastHorizontalBias() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: setGuidelineEnd) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Accessibility services see the sheet as dismissable only while the dialog is
                // cancelable, which matches the check in performAccessibilityAction.
                when (cancelable) {
                    true -> {
                        info.addAction(AccessibilityNodeInfo.ACTION_DISMISS)
                        info.setDismissable(true)
                    }
                    else -> info.setDismissable(false)
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean = when {
                action == AccessibilityNodeInfo.ACTION_DISMISS && cancelable -> {
                    cancel()
                    true
                }
                else -> super.performAccessibilityAction(host, action, args)
            }
        })
        // The sheet itself consumes every touch it receives.
        bottomSheet.setOnTouchListener { _, _ -> true }
        return dialog
    }

    /**
     * Reads the theme attribute on the first call only and caches it, defaulting to true when the
     * theme does not set it; later calls return the cached value.
     */
    private fun readCloseOnTouchOutside(): Boolean {
        when (attrLoaded) {
            true -> {
            }
            else -> {
                val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                this.closeOnTouchOutside = typedArray.getBoolean(0, true)
                typedArray.recycle()
                attrLoaded = true
            }
        }
        return this.closeOnTouchOutside
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar translucency is cleared and the window draws the system bar backgrounds
        // itself; the layout then matches the parent in both directions.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; does nothing when no content has been set.
        bindingDelegate?.`IPackageStatsObserver$Stub$dppppp`(BottomSheetBehavior.STATE_EXPANDED)
    }

    private class Stub {
        // Without an explicit theme, use the theme attribute, falling back to the default style.
        fun resolveThemeAttr(ctx: Context, resId: Int): Int {
            val outValue = TypedValue()
            // Example: for resId 0, if the context theme defines dialogTheme, its resource id is
            // returned, and otherwise defaultStyle; any nonzero resId is returned unchanged.
            return when {
                resId == 0 -> {
                    if (ctx.theme.resolveAttribute(ResourceIdTable.Stub.dialogTheme, outValue, true)) {
                        outValue.resourceId
                    } else {
                        ResourceIdTable.style.defaultStyle
                    }
                }
                else -> resId
            }
        }
    }

    companion object {
        @JvmStatic
        private fun dismissSheet(dialog: AutocompleteActivity, view: View) {
            // Cancels only when three things hold: the dialog is cancelable, it is showing, and
            // the theme allows closing on outside touch; the attribute is read only after the
            // first two checks pass.
            when {
                !dialog.cancelable -> {
                }
                !dialog.isShowing -> {
                }
                dialog.readCloseOnTouchOutside() -> {
                    dialog.cancel()
                }
            }
        }

        /**
         * A single shared resolver, used in the constructor's superclass call before any instance
         * exists.
         */
        private val themeResolver: Stub = Stub()
    }
}
