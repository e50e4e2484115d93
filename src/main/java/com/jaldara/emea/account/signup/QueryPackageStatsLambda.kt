/*
 * Exposes the fragment view model's passcode-availability check, which may yield null, as a
 * no-argument function.
 */
package com.jaldara.emea.account.signup

internal class QueryPackageStatsLambda(private val fragment: SignUpFragment) : Function0<Boolean?> {
    override fun invoke(): Boolean? = queryPackageStats()

    fun queryPackageStats() = fragment.viewModel.isPasscodeAvailable()
}
