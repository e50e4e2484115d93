/*
 * Supplies the app's Activity Result contracts from Koin, each looked up by a string qualifier
 * that names a destination screen. Every getter repeats the same steps: treat this object as a
 * Koin component, pick a scope, then ask that scope for an ActivityResultContract bound under the
 * getter's qualifier. The object keeps no state, so each call asks Koin again and a definition for
 * that qualifier must already be registered.
 */
package o

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import common.AccountScreen
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named

/**
 * The opt-in is what allows the calls below to reach scopeRegistry.
 */
@OptIn(KoinInternalApi::class)
object NavigationContracts : KoinComponent {
    fun getInboxContract(): ActivityResultContract<InboxMessageSelectionModel, Boolean> {
        // Widening to KoinComponent turns the scope choice into a runtime check; this object
        // declares only KoinComponent, so the root-scope branch is the one taken.
        val component: KoinComponent = this
        val destination = named("inboxActivity")
        // Scoped components resolve from their own scope, all others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The lookup is keyed on the raw ActivityResultContract class plus the qualifier, so the
        // input and output types in the signature must match what was registered. Null means no
        // injection parameters.
        return scope.get(ActivityResultContract::class, destination, null)
    }

    fun getAccountContract(): ActivityResultContract<AccountScreen, Boolean> {
        val component: KoinComponent = this
        val destination = named("accountActivity")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }

    fun getStoresContract(): ActivityResultContract<Bundle, Bundle> {
        val component: KoinComponent = this
        val destination = named("storesActivity")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }

    /**
     * Same lookup under "passcodeActivity", typed to take PasscodeLaunchArgs and return a Boolean.
     */
    fun toContractFactory(): ActivityResultContract<PasscodeLaunchArgs, Boolean> {
        val component: KoinComponent = this
        val destination = named("passcodeActivity")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }

    /**
     * Unlike most of these contracts, this one returns a WebviewResult rather than a Boolean.
     */
    fun getWebViewContract(): ActivityResultContract<Bundle, WebviewResult> {
        val component: KoinComponent = this
        val destination = named("webViewActivity")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }

    fun getPaymentMethodsContract(): ActivityResultContract<PaymentScreen, Boolean> {
        val component: KoinComponent = this
        val destination = named("paymentMethods")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }

    /**
     * This contract takes a Boolean as its input as well as returning one.
     */
    fun getRewardsContract(): ActivityResultContract<Boolean, Boolean> {
        val component: KoinComponent = this
        val destination = named("rewardsActivity")
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ActivityResultContract::class, destination, null)
    }
}
