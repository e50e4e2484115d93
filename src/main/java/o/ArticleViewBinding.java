/*
 * Binds one inflated article layout into a single object. bind looks up each child by its id under
 * the given root and passes the results to the private constructor, which stores them in final
 * fields. Callers then read those views directly, and getRoot hands back the root itself.
 */
package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.jaldara.emea.rich_content.R;

/**
 * Holds typed references to the children of an article screen (layout/article_view.xml), all found
 * once in bind so later code reads fields instead of searching the view tree again.
 */
public final class ArticleViewBinding implements ViewBinding {
    /**
     * The view given to bind. It is not looked up by id, and getRoot returns it unchanged.
     */
    private final View rootLayout;

    public final AppBarLayout appBarLayout;

    /** The collapsing header that carries the article's title. */
    public final CollapsingToolbarLayout serializer;

    /**
     * Typed as a plain View, so any widget class under R.id.gradientBackground binds without a
     * cast failure.
     */
    public final View gradientBackground;

    public final ImageView headerImage;

    public final Toolbar toolbar;

    /** The category pill. */
    public final MaterialCardView headerContainer;

    public final TextView headerTitle;

    public final TextView subtitleText;

    public final WebView webView;

    /** The read-more / show-less toggle. */
    public final MaterialCardView contentCard;

    public final TextView titleText;

    public final ImageView thumbnailImage;

    public final Button actionButton;

    /** The related content. */
    public final CarouselView footerView;

    public final NestedScrollView footerState;

    /**
     * Private so that instances come only from bind. The arguments are stored as given, with no
     * checks.
     */
    private ArticleViewBinding(View rootLayout, AppBarLayout appBarLayout, CollapsingToolbarLayout serializer, View gradientBackground,
            ImageView headerImage, Toolbar toolbar, MaterialCardView headerContainer, TextView headerTitle, TextView subtitleText,
            WebView webView, MaterialCardView contentCard, TextView titleText, ImageView thumbnailImage, Button actionButton,
            CarouselView footerView, NestedScrollView footerState) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.serializer = serializer;
        this.gradientBackground = gradientBackground;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
        this.subtitleText = subtitleText;
        this.webView = webView;
        this.contentCard = contentCard;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.footerState = footerState;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Each findViewById call infers its target type from the matching constructor parameter. A
     * layout whose view under an id has another class fails here with a ClassCastException, while
     * an id absent from the tree yields null and leaves that field null.
     */
    public static ArticleViewBinding bind(View rootView) {
        // Order matters: several parameters share a type (three TextViews, two ImageViews, two
        // MaterialCardViews), so swapping two ids of one type would still compile but put views in
        // the wrong fields.
        return new ArticleViewBinding(rootView,
                rootView.findViewById(R.id.appBarLayout),
                rootView.findViewById(R.id.serializer),
                rootView.findViewById(R.id.gradientBackground),
                rootView.findViewById(R.id.headerImage),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.headerContainer),
                rootView.findViewById(R.id.headerTitle),
                rootView.findViewById(R.id.subtitleText),
                rootView.findViewById(R.id.webView),
                rootView.findViewById(R.id.contentCard),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.thumbnailImage),
                rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.footerView),
                rootView.findViewById(R.id.footerState));
    }
}
