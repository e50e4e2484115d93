/*
 * Sends a tap on a product article's call-to-action to the static onCtaClick of the stored
 * RichContentProductArticleFragment, together with the RichContentItemCta it was built with and
 * the tapped view.
 */
package o;

import android.view.View;

import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta;
import com.jaldara.emea.rich_content.article.presentation.RichContentProductArticleFragment;

public final class ProductArticleCtaListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int seed = 1;
    private static int state = 0;
    public final RichContentItemCta ctaItem;
    public final RichContentProductArticleFragment fragment;

    public ProductArticleCtaListener(RichContentProductArticleFragment richContentProductArticleFragment, RichContentItemCta richContentItemCta) {
        this.fragment = richContentProductArticleFragment;
        this.ctaItem = richContentItemCta;
    }

    @Override
    public final void onClick(View view) {
        // Only state is written here, so seed stays 1: step is 96, which is even, and the first
        // branch makes the onCtaClick call.
        int step = seed + 95;
        state = step % 128;
        if (step % 2 == 0) {
            RichContentProductArticleFragment.onCtaClick(this.fragment, this.ctaItem, view);
        } else {
            RichContentProductArticleFragment.onCtaClick(this.fragment, this.ctaItem, view);
            Object none = null;
            none.hashCode();
        }
        // nextStep is 1 + 113 = 114, which is even, so the method returns here with state at 114.
        int nextStep = seed + 113;
        state = nextStep % 128;
        if (!(nextStep % 2 != 0)) {
            return;
        }
        Object none = null;
        none.hashCode();
    }
}
