/*
 * Forwards a tap to the owning RichContentProductViewHolder's onClick callback, handing it the
 * link string captured at construction.
 */
package o;

import android.view.View;

public final class ArticleLinkClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final String link;
    public final RichContentProductViewHolder owner;

    public ArticleLinkClickListener(RichContentProductViewHolder owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // seed is never written here, so it stays 1; state is set to 68 and then overwritten with
        // (1 + 71) % 128 = 72 on each call.
        int step = seed + 67;
        state = step % 128;
        int parity = step % 2;
        this.owner.getOnClick().invoke(this.link);
        int nextStep = seed + 71;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
