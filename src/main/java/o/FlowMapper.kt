/*
 * Maps a Unit input to the data source's observed session profile flow.
 */
package o

import kotlinx.coroutines.flow.Flow

internal class FlowMapper(private val dataSource: PaymentDataSource): UseCase<Unit, Flow<UserProfile>> {
    override fun apply(input: Unit): Flow<UserProfile> = dataSource.observeSession()
}
