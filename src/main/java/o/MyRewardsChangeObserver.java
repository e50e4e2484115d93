package o;

import com.jaldara.emea.rewards.main.MyRewardsFragment;

/**
 * Passes each onChanged value (the reward status) to the onProgressChanged of the fragment
 * given at construction.
 */
public final class MyRewardsChangeObserver implements androidx.lifecycle.Observer {
    // Counters driving the obfuscated control flow.
    private static int pathState = 1;
    private static int pathCounter = 0;
    public final MyRewardsFragment fragment;

    public MyRewardsChangeObserver(MyRewardsFragment myRewardsFragment) {
        this.fragment = myRewardsFragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = pathState + 101;
        pathCounter = i % 128;
        int i2 = i % 2;
        try {
            this.fragment.onProgressChanged((common.RewardStatus) it);
            int i3 = pathCounter + 71;
            pathState = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
