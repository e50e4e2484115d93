/*
 * Relays each AppBarLayout offset change, with its vertical offset, to the static onOffsetChanged
 * of the stored RichContentBaseArticleFragment.
 */
package o;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldara.emea.rich_content.article.presentation.RichContentBaseArticleFragment;

public final class ArticleOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final RichContentBaseArticleFragment fragment;

    public ArticleOffsetChangedListener(RichContentBaseArticleFragment richContentBaseArticleFragment) {
        this.fragment = richContentBaseArticleFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int step = state + 17;
        seed = step % 128;
        // state starts at 0 and each call adds 124 modulo 128 (17, then 107), so it stays even,
        // step stays odd, the test yields 'U' and the else branch runs; for example, state 0 gives
        // step 17, seed 17 and then state 124.
        if ((step % 2 == 0 ? '\f' : 'U') != 'U') {
            RichContentBaseArticleFragment.onOffsetChanged(this.fragment, appBarLayout, verticalOffset);
            int trap = 96 / 0;
        } else {
            RichContentBaseArticleFragment.onOffsetChanged(this.fragment, appBarLayout, verticalOffset);
        }
        int nextStep = seed + 107;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
