package ui

import android.view.View
import android.widget.Checkable

public object CheckableUtils {

    /**
     * Returns false while the view's tag marks a programmatic change whose listeners should stay silent.
     */
    @kotlin.jvm.JvmStatic
    public fun <T> shouldNotify(view: T): Boolean where T: View, T:Checkable {
        // Any other tag, including null, lets listeners fire.
        return view.tag != "doNotNotify"
    }

    /**
     * Checks the view; when [value] is false the change is made while the tag suppresses notification.
     */
    @kotlin.jvm.JvmStatic
    public fun <T> setCheckedNotifying(view: T, value: Boolean) where T: View, T:Checkable {
        if (value) view.isChecked = true
        else {
            val tag = view.tag
            // The original tag is saved and restored, so the marker lasts only while isChecked is
            // assigned; listeners calling shouldNotify during that assignment get false.
            view.tag = "doNotNotify"
            view.isChecked = true
            view.tag = tag
        }
    }

    /**
     * Unchecks the view; when [value] is false the change is made while the tag suppresses notification.
     */
    @kotlin.jvm.JvmStatic
    public fun <T> setUncheckedNotifying(view: T, value: Boolean) where T: View, T:Checkable {
        if (value) view.isChecked = false
        else {
            val tag = view.tag
            view.tag = "doNotNotify"
            view.isChecked = false
            view.tag = tag
        }
    }
}
