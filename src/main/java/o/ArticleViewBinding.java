package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds typed references to the children of an article screen, all found once in bind so later
 * code reads fields instead of searching the view tree again.
 */
public final class ArticleViewBinding implements ViewBinding {
    /**
     * Same object as containerLayout, since bind passes the root view for both slots.
     */
    private final CoordinatorLayout rootLayout;

    public final AppBarLayout appBarLayout;

    public final ToolbarTitle collapsingTitle;

    public final CoordinatorLayout containerLayout;

    public final ImageView headerImage;

    public final ContentHeight contentHeight;

    public final Space spacer;

    public final WebView webView;

    public final ContentCardView contentCard;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final Button actionButton;

    public final TextView subtitleText;

    public final TextView footerText;

    public final ContentCardView footerCardView;

    public final FooterState footerState;

    public final Toolbar toolbar;

    public final ToolbarTitle titleView;

    public final HeaderBanner headerBanner;

    public final CarouselView carousel;

    /**
     * Static counters shared by every instance and every call; each update stores a value taken %
     * 128, so they stay between 0 and 127.
     */
    private static int stepCounter = 1;
    private static int seedCounter;
    /**
     * Parameter order differs from field declaration order, so any caller must follow this list,
     * not the order of the fields above.
     */
    private ArticleViewBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBarLayout,
            ToolbarTitle titleView,
            ContentHeight contentHeight,
            ToolbarTitle collapsingTitle,
            ImageView headerImage,
            HeaderBanner headerBanner,
            CarouselView carousel,
            CoordinatorLayout containerLayout,
            Space spacer,
            WebView webView,
            ContentCardView contentCard,
            ImageView thumbnailImage,
            TextView titleText,
            Button actionButton,
            TextView subtitleText,
            TextView footerText,
            ContentCardView footerCardView,
            FooterState footerState,
            Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.titleView = titleView;
        this.contentHeight = contentHeight;
        this.collapsingTitle = collapsingTitle;
        this.headerImage = headerImage;
        this.headerBanner = headerBanner;
        this.carousel = carousel;
        this.containerLayout = containerLayout;
        this.spacer = spacer;
        this.webView = webView;
        this.contentCard = contentCard;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerCardView = footerCardView;
        this.footerState = footerState;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        int stepA = seedCounter + 39;
        stepCounter = stepA % 128;
        int stepB = stepA % 2;
        CoordinatorLayout rootLayout;
        if (stepB == 0) {
            rootLayout = getRootLayout();
            Object[] marker = null;
            int length = marker.length;
        } else {
            rootLayout = getRootLayout();
        }
        return rootLayout;
    }

    /**
     * Looks up every required child of rootView by ID, in the order below. When several views are
     * missing, only the first one's name reaches the NullPointerException. Each cast throws
     * ClassCastException if the view under that ID has a different type.
     */
    public static ArticleViewBinding bind(View rootView) {
        int id = AppResources2.Ids.appBarId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(rootView, id);
        boolean isNull = appBarLayout == null;
        if (isNull) {
            int missingId = AppResources2.Ids.appBarId;
            // getResourceName turns the numeric ID into its package:type/entry form, so the
            // message names the layout entry rather than a raw number.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step2a = seedCounter + 97;
        stepCounter = step2a % 128;
        int step2b = step2a % 2;

        id = AppResources2.Ids.collapsingTitleId;
        ToolbarTitle collapsingTitle = (ToolbarTitle) ViewFinder.findChildView(rootView, id);
        boolean titleNull = collapsingTitle == null;
        if (titleNull) {
            int missingId = AppResources2.Ids.collapsingTitleId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step3a = seedCounter + 95;
        stepCounter = step3a % 128;
        int step3b = step3a % 2;
        ContentHeight contentHeight;
        if (step3b == 0) {
            id = AppResources2.Ids.contentHeightId;
            contentHeight = (ContentHeight) ViewFinder.findChildView(rootView, id);
            Object[] marker = null;
            int length = marker.length;
            boolean heightNull = contentHeight == null;
            if (heightNull) {
                int missingId = AppResources2.Ids.contentHeightId;
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(
                        resourceName));
            }
        } else {
            id = AppResources2.Ids.contentHeightId;
            contentHeight = (ContentHeight) ViewFinder.findChildView(rootView, id);
            boolean heightNull = contentHeight == null;
            if (heightNull) {
                int missingId = AppResources2.Ids.contentHeightId;
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(
                        resourceName));
            }
        }

        id = AppResources2.Ids.headerTitle;
        ToolbarTitle titleView = (ToolbarTitle) ViewFinder.findChildView(rootView, id);
        boolean collapsingNull = titleView == null;
        if (collapsingNull) {
            int missingId = AppResources2.Ids.headerTitle;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.headerImageId;
        ImageView headerImage = (ImageView) ViewFinder.findChildView(rootView, id);
        boolean headerImageNull = headerImage == null;
        if (headerImageNull) {
            int missingId = AppResources2.Ids.headerImageId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.headerBannerId;
        HeaderBanner headerBanner = (HeaderBanner) ViewFinder.findChildView(rootView, id);
        boolean bannerNull = headerBanner == null;
        if (bannerNull) {
            int missingId = AppResources2.Ids.headerBannerId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.carouselId;
        CarouselView carousel = (CarouselView) ViewFinder.findChildView(rootView, id);
        boolean carouselNull = carousel == null;
        if (carouselNull) {
            int missingId = AppResources2.Ids.carouselId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step4a = stepCounter + 89;
        seedCounter = step4a % 128;
        int step4b = step4a % 2;

        // The root is cast without a type check. A root that is not a CoordinatorLayout throws
        // ClassCastException here, even though all the lookups above have already succeeded.
        CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

        id = AppResources2.Ids.footerText;
        // The Space is read from Ids.footerText. The footerText TextView below comes from a
        // different constant, footerTextId.
        Space spacer = (Space) ViewFinder.findChildView(rootView, id);
        boolean spacerNull = spacer == null;
        if (spacerNull) {
            int missingId = AppResources2.Ids.footerText;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.webViewId;
        WebView webView = (WebView) ViewFinder.findChildView(rootView, id);
        boolean webViewNull = webView == null;
        if (webViewNull) {
            int missingId = AppResources2.Ids.webViewId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step5a = stepCounter + 67;
        seedCounter = step5a % 128;
        int step5b = step5a % 2;

        id = AppResources2.Ids.cardContainer;
        ContentCardView contentCard = (ContentCardView) ViewFinder.findChildView(rootView, id);
        boolean cardNull = contentCard == null;
        if (cardNull) {
            int missingId = AppResources2.Ids.cardContainer;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step6a = seedCounter + 71;
        stepCounter = step6a % 128;
        int step6b = step6a % 2;

        id = AppResources2.Ids.sectionLabel;
        // Field names and ID names differ here: thumbnailImage comes from sectionLabel, and
        // actionButton below comes from sectionHeader.
        ImageView thumbnailImage = (ImageView) ViewFinder.findChildView(rootView, id);
        boolean thumbnailNull = thumbnailImage == null;
        if (thumbnailNull) {
            int missingId = AppResources2.Ids.sectionLabel;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.titleTextId;
        TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
        boolean titleTextNull = titleText == null;
        if (titleTextNull) {
            int missingId = AppResources2.Ids.titleTextId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.sectionHeader;
        Button actionButton = (Button) ViewFinder.findChildView(rootView, id);
        boolean buttonNull = actionButton == null;
        if (buttonNull) {
            int missingId = AppResources2.Ids.sectionHeader;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step7a = seedCounter + 83;
        stepCounter = step7a % 128;
        int step7b = step7a % 2;
        TextView subtitleText;
        if (step7b == 0) {
            id = AppResources2.Ids.subtitleTextId;
            subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
            int marker = 47 / 0;
            boolean subtitleNull = subtitleText == null;
            if (subtitleNull) {
                int missingId = AppResources2.Ids.subtitleTextId;
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(
                        resourceName));
            }
        } else {
            id = AppResources2.Ids.subtitleTextId;
            subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
            boolean subtitleNull = subtitleText == null;
            if (subtitleNull) {
                int missingId = AppResources2.Ids.subtitleTextId;
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(
                        resourceName));
            }
        }

        id = AppResources2.Ids.footerTextId;
        TextView footerText = (TextView) ViewFinder.findChildView(rootView, id);
        boolean footerTextNull = footerText == null;
        if (footerTextNull) {
            int missingId = AppResources2.Ids.footerTextId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        int step8a = stepCounter + 49;
        seedCounter = step8a % 128;
        int step8b = step8a % 2;

        id = AppResources2.Ids.footerButton;
        // footerCardView is read from Ids.footerButton and must be a ContentCardView there.
        ContentCardView footerCardView = (ContentCardView) ViewFinder.findChildView(rootView, id);
        boolean footerCardNull = footerCardView == null;
        if (footerCardNull) {
            int missingId = AppResources2.Ids.footerButton;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.footerStateId;
        FooterState footerState = (FooterState) ViewFinder.findChildView(rootView, id);
        boolean footerStateNull = footerState == null;
        if (footerStateNull) {
            int missingId = AppResources2.Ids.footerStateId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        id = AppResources2.Ids.toolbarId;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
        boolean toolbarNull = toolbar == null;
        if (toolbarNull) {
            int missingId = AppResources2.Ids.toolbarId;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(
                    resourceName));
        }

        // collapsingTitle and titleView are passed in swapped positions. The field titleView ends
        // up holding the view from collapsingTitleId, and the field collapsingTitle holds the view
        // from headerTitle. containerLayout fills both root slots.
        return new ArticleViewBinding(containerLayout, appBarLayout, collapsingTitle, contentHeight,
                titleView, headerImage, headerBanner, carousel, containerLayout, spacer,
                webView, contentCard, thumbnailImage, titleText, actionButton, subtitleText,
                footerText, footerCardView, footerState, toolbar);
    }

    /**
     * Public accessor for the root layout; getRoot delegates to it.
     */
    public CoordinatorLayout getRootLayout() {
        int stepA = seedCounter + 9;
        stepCounter = stepA % 128;
        int stepB = stepA % 2;
        CoordinatorLayout root;
        if (stepB == 0) {
            root = rootLayout;
            int marker = 72 / 0;
        } else {
            root = rootLayout;
        }
        return root;
    }
}
