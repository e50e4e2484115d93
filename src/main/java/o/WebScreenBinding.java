/*
 * Gathers the views of a page with a toolbar, header image, web content, list, button and carousel
 * into public final fields. `bind` makes one `findViewById` call per field and passes the results
 * straight to the private constructor. `getRoot` returns the view `bind` was given.
 */
package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.jaldara.emea.rich_content.R;

/**
 * Binds the product campaign page (layout/product_article_view.xml): its header, content, products
 * and call to action.
 */
public final class WebScreenBinding implements ViewBinding {
    /**
     * This is the exact view handed to `bind`, and it is what `getRoot` returns.
     */
    private final View rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /** The collapsing header that carries the article's title. */
    public final CollapsingToolbarLayout badgeView;
    public final ImageView heroImage;
    /** The category pill. */
    public final MaterialCardView footerView;
    public final TextView summaryText;
    public final WebView webView;
    /** The read-more / show-less toggle. */
    public final MaterialCardView headerView;
    public final TextView titleText;
    public final ImageView iconView;
    public final RecyclerView recycler;
    public final Button ctaButton;
    /** The related content. */
    public final CarouselView contentBlock;
    public final NestedScrollView statusView;

    /**
     * Only `bind` calls this, and argument order must match the field list one for one.
     */
    private WebScreenBinding(View rootLayout, AppBarLayout appBar, Toolbar toolbar, CollapsingToolbarLayout badgeView, ImageView heroImage,
            MaterialCardView footerView, TextView summaryText, WebView webView, MaterialCardView headerView, TextView titleText,
            ImageView iconView, RecyclerView recycler, Button ctaButton, CarouselView contentBlock, NestedScrollView statusView) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.badgeView = badgeView;
        this.heroImage = heroImage;
        this.footerView = footerView;
        this.summaryText = summaryText;
        this.webView = webView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.recycler = recycler;
        this.ctaButton = ctaButton;
        this.contentBlock = contentBlock;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * There is no null check, so an ID absent from `rootView`'s tree leaves that field null
     * instead of throwing, unlike `CardItemBinding.bind`. Each generic `findViewById` result takes
     * its type from the matching constructor parameter, so a view of the wrong class fails with a
     * `ClassCastException` here.
     */
    public static WebScreenBinding bind(View rootView) {
        return new WebScreenBinding(rootView,
                rootView.findViewById(R.id.appBar),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.badgeView),
                rootView.findViewById(R.id.heroImage),
                rootView.findViewById(R.id.footerView),
                rootView.findViewById(R.id.summaryText),
                rootView.findViewById(R.id.webView),
                rootView.findViewById(R.id.headerView),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.iconView),
                rootView.findViewById(R.id.recycler),
                rootView.findViewById(R.id.ctaButton),
                rootView.findViewById(R.id.contentBlock),
                rootView.findViewById(R.id.statusView));
    }
}
