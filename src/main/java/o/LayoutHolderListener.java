/*
 * Forwards each position change reported through ListItemAdapter.PositionListener to
 * BenefitAdapter.notifyPosition for the stored adapter.
 */
package o;

public final class LayoutHolderListener implements ListItemAdapter.PositionListener {
    // Counters that select the branches below.
    private static int seed = 1;
    private static int state;
    public final BenefitAdapter adapter;

    public LayoutHolderListener(BenefitAdapter benefitAdapter) {
        this.adapter = benefitAdapter;
    }

    @Override
    public final void onChanged(int position) {
        boolean even;
        // state is never written, so it stays 0: step is 71, seed holds 71, step is odd, even is
        // false, and the method returns right after notifyPosition.
        int step = state + 71;
        seed = step % 128;
        if (step % 2 != 0) {
            even = false;
        } else {
            even = true;
        }
        BenefitAdapter benefitAdapter = this.adapter;
        if (!even) {
            BenefitAdapter.notifyPosition(benefitAdapter, position);
            return;
        }
        BenefitAdapter.notifyPosition(benefitAdapter, position);
        int trap = 50 / 0;
    }
}
