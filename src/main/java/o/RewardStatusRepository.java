/*
 * Exposes a RewardStatus in three ways: synchronously, as a Flow, and through Continuation-taking
 * fetch and save calls, which is the Kotlin suspend-function form.
 */
package o;

import common.RewardStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RewardStatusRepository {
    RewardStatus currentStatus();

    Object fetchStatus(Continuation<? super RewardStatus> continuation);

    Flow<RewardStatus> observeStatus();

    Object saveStatus(RewardStatus rewardStatus, Continuation<? super Unit> continuation);
}
