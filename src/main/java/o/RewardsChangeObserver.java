/*
 * Hands each value reported to this ChangeObserver to the stored RewardsAndOffersFragment's static
 * onRewardsChanged.
 */
package o;

import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment;

public final class RewardsChangeObserver implements ChangeObserver {
    // Counters that select the branches below.
    private static int state;
    private static int seed = 1;
    public final RewardsAndOffersFragment fragment;

    public RewardsChangeObserver(RewardsAndOffersFragment rewardsAndOffersFragment) {
        this.fragment = rewardsAndOffersFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int step = state + 97;
        seed = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException for a non-null value that is not a
        // SupportMapFragment. state is never written, so it stays 0 and seed ends every call at
        // 33.
        RewardsAndOffersFragment.onRewardsChanged(this.fragment, (SupportMapFragment) value);
        int nextStep = state + 33;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
