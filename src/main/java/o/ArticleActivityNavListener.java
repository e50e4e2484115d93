package o;

import android.view.View;

import com.jaldara.emea.rich_content.article.presentation.RichContentArticleActivity;

public final class ArticleActivityNavListener implements View.OnClickListener {
    // Counters that select the branches below.
    private static int state = 0;
    private static int seed = 1;
    public final RichContentArticleActivity activity;

    public ArticleActivityNavListener(RichContentArticleActivity richContentArticleActivity) {
        this.activity = richContentArticleActivity;
    }

    @Override
    public final void onClick(View view) {
        int step = state + 49;
        seed = step % 128;
        int parity = step % 2;
        // Closes the screen, as both error-dialog buttons of the built activity do.
        this.activity.finish();
        int nextStep = state + 5;
        seed = nextStep % 128;
        if ((nextStep % 2 == 0 ? (char) 6 : '2') != 6) {
            return;
        }
        int trap = 71 / 0;
    }
}
