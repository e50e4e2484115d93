/*
 * Returns a new PasscodeContract on every call. It is bound as ActivityResultContract under the
 * passcodeActivity name.
 */
package o

import androidx.activity.result.contract.ActivityResultContract

internal object ContractProvider : (parseOs, parseEventExecutionException) -> ActivityResultContract<logEventInternal, Boolean> {
    override fun invoke(os: parseOs, e: parseEventExecutionException): ActivityResultContract<logEventInternal, Boolean> = PasscodeContract()
}
