/*
 * Declares callbacks for creating a support action mode and for its start and finish.
 */
package o

import androidx.appcompat.view.ActionMode

interface ActionModeListener {
    fun onWindowStartingSupportActionMode(callback: ActionMode.Callback?): ActionMode?
    fun onSupportActionModeStarted(mode: ActionMode)
    fun onSupportActionModeFinished(mode: ActionMode)
}
