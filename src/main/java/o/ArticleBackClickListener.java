package o;

import android.view.View;

import com.jaldara.emea.rich_content.article.presentation.RichContentBaseArticleFragment;

public final class ArticleBackClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final RichContentBaseArticleFragment fragment;

    public ArticleBackClickListener(RichContentBaseArticleFragment richContentBaseArticleFragment) {
        this.fragment = richContentBaseArticleFragment;
    }

    @Override
    public final void onClick(View view) {
        int step = seed + 119;
        state = step % 128;
        // Both branches hand the click to onBackClick, and the fragment decides what
        // navigation happens.
        if ((step % 2 != 0 ? (char) 26 : '\\') != '\\') {
            RichContentBaseArticleFragment.onBackClick(this.fragment, view);
            int trap = 35 / 0;
        } else {
            RichContentBaseArticleFragment.onBackClick(this.fragment, view);
        }
    }
}
