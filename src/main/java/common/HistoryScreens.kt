package common

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.emea.features.profile.history.receipt.ReceiptActivity
import java.text.DateFormat
import java.util.Date

/** The screen the history list hands a tapped row to. */
interface HistoryItemCallback : ToolbarHost {
    fun openReceipt(item: HistoryAttributeSet)
}

/** The screen that shows a receipt. */
interface ReceiptHost : ToolbarHost

/** The receipt screen's fragments, as they attach. */
class ReceiptFragmentAttachListener(private val activity: ReceiptActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) =
        ReceiptActivity.onFragmentAttached(activity, fragmentManager, fragment)
}

/** Money screens aren't captured in screenshots or the recent apps. */
fun Activity.enableSecureMode() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

/** The status bar in the theme's colour again. */
fun Activity.resetStatusBarColor() = shared.ActivityWindowUtils.resetStatusBarColor(this)

object DateFormatter {
    enum class Format { DATE, TIME }

    fun formatDate(date: Date?, format: Format): String = date?.let {
        when (format) {
            Format.DATE -> DateFormat.getDateInstance(DateFormat.MEDIUM)
            Format.TIME -> DateFormat.getTimeInstance(DateFormat.SHORT)
        }.format(it)
    }.orEmpty()
}
