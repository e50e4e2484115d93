/*
 * Fetches a RewardStatusDTO through a Continuation, the Kotlin suspend-call form.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO;

import kotlin.coroutines.Continuation;

public interface RewardStatusSource {
    Object fetchRewardStatus(Continuation<? super RewardStatusDTO> continuation);
}
