/*
 * Hands a retry button tap and its view to the static onRetryClick of the stored
 * RichContentBaseArticleFragment.
 */
package o;

import android.view.View;

import com.jaldara.emea.rich_content.article.presentation.RichContentBaseArticleFragment;

public final class ArticleRetryClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final RichContentBaseArticleFragment fragment;

    public ArticleRetryClickListener(RichContentBaseArticleFragment richContentBaseArticleFragment) {
        this.fragment = richContentBaseArticleFragment;
    }

    @Override
    public final void onClick(View view) {
        int step = seed + 49;
        state = step % 128;
        // seed starts at 1 and each call adds 98 modulo 128 (49 twice), so it stays odd and step
        // stays even; the test then picks (char) 28 and the else branch runs. For example, seed 1
        // gives step 50, state 50 and seed 99.
        if ((step % 2 != 0 ? '/' : (char) 28) == '/') {
            RichContentBaseArticleFragment.onRetryClick(this.fragment, view);
            Object none = null;
            none.hashCode();
        } else {
            RichContentBaseArticleFragment.onRetryClick(this.fragment, view);
        }
        int nextStep = state + 49;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
