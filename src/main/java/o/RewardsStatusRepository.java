package o;

import com.jaldara.emea.rewards_kmm.data.vo.RewardsStatusEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RewardsStatusRepository {
    /**
     * Returns the current value synchronously, while observeStatus emits later updates as a Flow.
     */
    RewardsStatusEntity currentStatus();

    Flow<RewardsStatusEntity> observeStatus();

    Object saveStatus(RewardsStatusEntity rewardsStatusEntity, Continuation<? super Unit> continuation);
}
