package o

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class OrderRepositoryImpl(
    private val remoteDataSource: OrderRemoteDataSource,
) {

    // Follows the remote items while the flag is true; emits nothing while it is false.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeItemsWhile(enabled: Flow<Boolean>) = enabled.flatMapLatest { isEnabled ->
        if (isEnabled) remoteDataSource.observeItems() else flowOf()
    }
}
