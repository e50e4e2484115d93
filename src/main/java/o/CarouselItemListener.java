/*
 * Passes each carousel item click, with the clicked RichContentCarouselItem, from the CarouselView
 * listener slot to the stored fragment's static onCarouselItemClick.
 */
package o;

import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem;
import com.jaldara.emea.rich_content.article.presentation.RichContentBaseArticleFragment;

public final class CarouselItemListener implements CarouselView.Listener {
    // Counters that select the branches below.
    private static int seed = 1;
    private static int state = 0;
    public final RichContentBaseArticleFragment fragment;

    public CarouselItemListener(RichContentBaseArticleFragment richContentBaseArticleFragment) {
        this.fragment = richContentBaseArticleFragment;
    }

    @Override
    public final void onItemClick(RichContentCarouselItem richContentCarouselItem) {
        // state is never written, so it stays 0: seed is set to 3 and then to 69 on every call,
        // whatever item was clicked.
        int step = state + 3;
        seed = step % 128;
        int parity = step % 2;
        RichContentBaseArticleFragment.onCarouselItemClick(this.fragment, richContentCarouselItem);
        int nextStep = state + 69;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
