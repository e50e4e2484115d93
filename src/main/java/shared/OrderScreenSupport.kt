package shared

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import app.AppLogger
import com.jaldara.emea.base_kmm.data.vo.StringResource

/** The text of the string resource named [name] (its translated key), or null when there is none. */
fun stringByName(context: Context, name: StringResource): String? =
    context.resources.getIdentifier(name.androidString, "string", context.packageName).takeIf { it != 0 }?.let(context::getString)

/** The drawable resource named [name], or null when there is none. */
fun drawableByName(context: Context, name: String): Int? =
    context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }

fun View.gone() {
    visibility = View.GONE
}

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

/** A click that runs once, then again only after half a second. */
fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            onClick(view)
        }
    }
}

object ViewUtils {
    fun markAsHeading(view: View) = ViewCompat.setAccessibilityHeading(view, true)
}

/** A value an order screen expected and did not get. */
enum class MissingValue { TRAVEL_TIME }

/** Reports values the order screens miss. */
class ErrorReporter {
    fun reportMissing(value: MissingValue) = AppLogger.debug("order: missing ${value.name}")
}

/** Told which button of an order dialog was tapped. */
interface AlertDialogCallback {
    enum class ButtonType { PRIMARY, SECONDARY }

    fun onDialogButtonClick(button: ButtonType, dialogId: Int)
}
