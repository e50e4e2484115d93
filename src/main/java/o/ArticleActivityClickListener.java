package o;

import android.view.View;

import com.jaldara.emea.rich_content.article.presentation.RichContentArticleActivity;

public final class ArticleActivityClickListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final RichContentArticleActivity activity;

    public ArticleActivityClickListener(RichContentArticleActivity richContentArticleActivity) {
        this.activity = richContentArticleActivity;
    }

    @Override
    public final void onClick(View view) {
        int step = state + 17;
        seed = step % 128;
        int parity = step % 2;
        // Closes the stored activity, as both error-dialog buttons of the built activity do. The listener
        // holds no other per-instance state.
        this.activity.finish();
        int nextStep = seed + 125;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
