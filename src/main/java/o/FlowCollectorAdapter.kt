/*
 * Exposes a suspending call that returns the data source's fetched session profile.
 */
package o

internal class FlowCollectorAdapter(private val dataSource: PaymentDataSource): SuspendUseCase<Unit, UserProfile> {
    override suspend fun emit(value: Unit): UserProfile = dataSource.fetchSession()
}
