package o;

import com.jaldara.emea.rewards.main.MyRewardsFragment;

import kotlin.Pair;

/**
 * Passes each onChanged value (points and tier) to the onPointsChanged of the fragment
 * given at construction.
 */
public final class MyRewardsPairObserver implements androidx.lifecycle.Observer {
    // Counters driving the obfuscated control flow.
    private static int pathCounter = 0;
    private static int pathState = 1;
    public final MyRewardsFragment fragment;

    public MyRewardsPairObserver(MyRewardsFragment myRewardsFragment) {
        try {
            this.fragment = myRewardsFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onChanged(Object it) {
        int i = pathCounter + 55;
        pathState = i % 128;
        int i2 = i % 2;
        this.fragment.onPointsChanged((Pair) it);
        int i3 = pathCounter + 73;
        pathState = i3 % 128;
        int i4 = i3 % 2;
    }
}
