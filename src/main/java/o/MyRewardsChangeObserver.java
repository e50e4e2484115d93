package o;

import com.jaldara.emea.rewards.main.MyRewardsFragment;

/**
 * Forwards each onChanged value to MyRewardsFragment.refreshRewards, together with the fragment
 * given at construction.
 */
public final class MyRewardsChangeObserver implements getLayoutInflater {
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
            MyRewardsFragment.refreshRewards(this.fragment, (SupportMapFragment) it);
            int i3 = pathCounter + 71;
            pathState = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
