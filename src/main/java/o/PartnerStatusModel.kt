/*
 * Runs a partner check through the checker inside launchWithProgress and publishes its Boolean
 * result as one-shot state, while the combined source and request-state flows serve as this
 * model's flow holder.
 */
package o

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

internal class PartnerStatusModel(
    enabled: GestureConfig,
    delegate: SettingsDelegate,
    private val checker: PartnerStatusChecker,
) : BaseStatusModel(enabled, delegate) {

    private val combined = combine(sourceFlow(), requestStateFlow()) { a, b ->
        Combined(a, b)
    }.wrap()

    /**
     * Null means no pending result; because the state is reset to null after each delivery, an
     * identical later result still differs from the current value and is emitted again.
     */
    private val stateFlow = MutableStateFlow<Boolean?>(null)

    override fun flowHolder() = combined

    // Each emitted value is consumed once: the state is cleared right after it is delivered.
    fun collectState(): FlowHolder<Boolean?> {
        return stateFlow
            .onEach {
                stateFlow.value = null
            }
            .wrap()
    }

    fun checkStatus(partnerNumber: String, organisationId: String) {
        launchWithProgress {
            stateFlow.value = checker.checkPartner(
                PartnerStatusChecker.Request(
                    partnerNumber,
                    organisationId,
                )
            )
        }
    }
}
