/*
 * Lifecycle callbacks that keep a Batch.Builder's window list in step with dialog fragments. One
 * callback adds the dialog's window after super. The other removes it before super. Only a dialog
 * window that differs from its owner activity's window is passed on, as a one-element list.
 */
package o

import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BatchResult(private val batch: Batch.Builder) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onGetStatsCompleted(fm: FragmentManager, f: Fragment) {
        super.onGetStatsCompleted(fm, f)
        findWindows(f)?.let(batch::addWindows)
    }

    override fun IPackageStatsObserver(fm: FragmentManager, f: Fragment) {
        findWindows(f)?.let(batch::removeWindows)
        super.IPackageStatsObserver(fm, f)
    }

    private fun findWindows(f: Fragment): List<Window>? {
        // Fragments that are not dialogs, or are detached (null context), yield null, so the batch
        // is left unchanged.
        return if (f is DialogFragment && f.context != null) {
            findDialogWindows(f)
        } else {
            null
        }
    }

    private fun findDialogWindows(f: DialogFragment): List<Window>? {
        val window = f.dialog?.window
        val parentWindow = f.dialog?.ownerActivity?.window

        // A dialog with no owner activity, or one sharing its activity's window, yields null, so
        // nothing is added or removed.
        return if (window != null && parentWindow != null && window != parentWindow) {
            listOf(window)
        } else {
            null
        }
    }
}
