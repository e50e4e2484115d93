/*
 * Kotlin extensions on Context for common Android chores: reading colors, showing toasts, logging
 * Firebase Analytics events, copying to the clipboard, resolving strings and drawables by resource
 * name, reading styled attributes, hiding the soft keyboard and turning drawables into map marker
 * icons.
 */
package o

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import analytics.AnalyticsEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaldara.emea.base_kmm.data.vo.StringResource

fun Context.getThemeColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.getStateList(@ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)

fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    val toast = Toast.makeText(this, text, duration)
    toast.show()
}

/**
 * Uses the event's name property as the Firebase event name; params may be null.
 */
fun Context.logAnalyticsEvent(event: AnalyticsEvent, params: Bundle?) {
    FirebaseAnalytics.getInstance(this).logEvent(event.name, params)
}

fun Context.copyToClipboard(label: CharSequence, text: CharSequence) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
        setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

/**
 * Resolves the resource by its name at runtime and formats it with the resource's arguments; an
 * unknown name makes getIdentifier return 0, so an empty string is returned instead of throwing.
 */
fun Context.getResourceString(resource: StringResource): String {
    val resourceName = resource.androidString
    val packageName = packageName
    var res = ""
    val resId = resources.getIdentifier(resourceName, "string", packageName)
    if (resId > 0) {
        res = getString(resId, *resource.arguments.toTypedArray())
    }
    return res
}

fun Context.getDrawableId(iconName: String): Int {
    val packageName = packageName
    return resources.getIdentifier(iconName, "drawable", packageName)
}

/**
 * Only the attribute set and theme supply values, since defStyleAttr and defStyleRes are 0. The
 * array is recycled right after block, so block must not keep it.
 */
inline fun Context.withStyledAttributes(
    set: AttributeSet?,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    val array: TypedArray = theme.obtainStyledAttributes(set, attrs, 0, 0)
    block(array)
    array.recycle()
}

fun Context.hideKeyboard(fragment: Fragment) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    fragment.view?.rootView?.run { imm?.hideSoftInputFromWindow(windowToken, 0) }
}

/**
 * A null Context yields null.
 */
fun Context?.getBitmapDescriptor(id: Int): BitmapDescriptor? {
    if (this == null) {
        return null
    }
    return ContextCompat.getDrawable(this, id)?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap()) }
}
