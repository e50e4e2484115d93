/*
 * Passes a tap and its view to the static onBackClick of the stored RewardsAndOffersFragment.
 */
package o;

import android.view.View;

import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment;

public final class RewardsOfferClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int seed = 1;
    private static int state;
    public final RewardsAndOffersFragment fragment;

    public RewardsOfferClickListener(RewardsAndOffersFragment rewardsAndOffersFragment) {
        this.fragment = rewardsAndOffersFragment;
    }

    @Override
    public final void onClick(View view) {
        int step = state + 97;
        seed = step % 128;
        int parity = step % 2;
        RewardsAndOffersFragment.onBackClick(this.fragment, view);
        // state starts at 0 and each call adds 44 modulo 128, so it stays even and nextStep stays
        // even, which ends the call; for example, state 0 gives seed 97, nextStep 172 and then
        // state 44.
        int nextStep = seed + 75;
        state = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 21 / 0;
        }
    }
}
