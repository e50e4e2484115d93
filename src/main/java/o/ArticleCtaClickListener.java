/*
 * Turns a tap on an article call-to-action into finishWithButtonClick on the stored
 * RichContentArticleFragment, passing it the article title and the tapped RichContentItemCta.
 */
package o;

import android.view.View;

import com.jaldara.emea.base_kmm.data.domain.RichContentItemCta;
import com.jaldara.emea.rich_content.article.presentation.RichContentArticleFragment;

public final class ArticleCtaClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int seed = 1;
    private static int state = 0;
    public final RichContentItemCta ctaItem;
    public final RichContentArticleFragment fragment;

    public ArticleCtaClickListener(RichContentArticleFragment richContentArticleFragment, RichContentItemCta richContentItemCta) {
        this.fragment = richContentArticleFragment;
        this.ctaItem = richContentItemCta;
    }

    @Override
    public final void onClick(View view) {
        // state starts at 0, so step is 103 and seed becomes 103; after the call, state becomes
        // (103 + 7) % 128 = 110.
        int step = state + 103;
        seed = step % 128;
        int parity = step % 2;
        // The title is null when the fragment has no article; getArticle is called once for the
        // null check and again to read the title.
        this.fragment.finishWithButtonClick(this.fragment.getArticle() != null ? this.fragment.getArticle().getTitle() : null, this.ctaItem);
        int nextStep = seed + 7;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
