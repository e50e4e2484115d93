package o

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel

/**
 * Each getter looks a destination up by its string key, so every key here must match the name that
 * destination is registered under.
 */
object NavigationContracts : InjectionComponent {
    fun getInboxContract(): ActivityResultContract<InboxMessageSelectionModel, Boolean> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("inboxActivity")
        // Scoped components resolve from their own scope, all others from the root scope
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        // Only the raw class is passed, so the input and output types rest on this return type and
        // must agree with what the "inboxActivity" destination handles.
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    fun getAccountContract(): ActivityResultContract<AccountLaunchArgs, Boolean> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("accountActivity")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    fun getStoresContract(): ActivityResultContract<Bundle, Bundle> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("storesActivity")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    /**
     * Same lookup as the getters above, keyed on "passcodeActivity".
     */
    fun toContractFactory(): ActivityResultContract<PasscodeLaunchArgs, Boolean> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("passcodeActivity")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    fun getWebViewContract(): ActivityResultContract<Bundle, WebViewResult> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("webViewActivity")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    fun getPaymentMethodsContract(): ActivityResultContract<PaymentMethodsLaunchArgs, Boolean> {
        val component: InjectionComponent = this
        // Unlike the other keys, this one has no "Activity" suffix. It must stay as written to
        // match its registration.
        val destination = Destinations.findDestination("paymentMethods")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }

    /**
     * The declared input and output are both Boolean, and they must agree with the
     * "rewardsActivity" destination.
     */
    fun getRewardsContract(): ActivityResultContract<Boolean, Boolean> {
        val component: InjectionComponent = this
        val destination = Destinations.findDestination("rewardsActivity")
        val scope = if (component is ScopedInjectionComponent) {
            component.scope()
        } else {
            component.injector().scopeRegistry().rootScope()
        }
        return scope.createContract(ActivityResultContract::class, destination, null)
    }
}
