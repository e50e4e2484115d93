package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** A view model with the coroutine scope its work runs in. */
abstract class ScopeOwner : ViewModel() {
    fun scope(): CoroutineScope = viewModelScope
}
