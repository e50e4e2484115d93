/*
 * Looks up dependencies in the app's Koin container: plain lookups go to its root scope, and view
 * models are resolved into an activity's store.
 */
package common

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Where screens look their dependencies up (the app's Koin container). */
@OptIn(KoinInternalApi::class)
object DependencyScopes {
    fun of(component: ComponentCallbacks): Scope = component.getKoin().scopeRegistry.rootScope

    /**
     * The view model is kept in the activity's viewModelStore, so repeated calls for the same type
     * get the instance already stored there.
     */
    fun <T : ViewModel> viewModel(activity: ComponentActivity, type: KClass<T>): T = resolveViewModel(
        type,
        activity.viewModelStore,
        extras = activity.defaultViewModelCreationExtras,
        scope = activity.getKoinScope(),
    )
}
