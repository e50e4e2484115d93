/*
 * Binds a dashboard card layout. bind looks up the image, text, progress and card child views
 * under a root view and wraps the image view in UriData. It returns a holder whose root is that
 * same root view cast to RootLayout.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;

import com.jaldara.emea.home.dashboard.DashboardCardContainer;

public final class DashboardCardBinding implements RootViewHolder {

    public final UriData uriData;

    public final RootLayout rootLayout;

    public final CardContentView contentView;

    public final LinearLayout linearLayout;

    public final DashboardCardContainer dashboardCardContainer;

    /**
     * This is the same object as rootLayout, and getGravityHolder and getView both return it.
     */
    private final RootLayout root;

    private DashboardCardBinding(RootLayout root, UriData uriData, CardContentView contentView, LinearLayout linearLayout, DashboardCardContainer dashboardCardContainer, RootLayout rootLayout) {
        this.root = root;
        this.uriData = uriData;
        this.contentView = contentView;
        this.linearLayout = linearLayout;
        this.dashboardCardContainer = dashboardCardContainer;
        this.rootLayout = rootLayout;
    }

    public static DashboardCardBinding bind(View view) {
        // Views are looked up in order; the first missing one is reported.
        int id = ResourceIds.Id.idImage;
        // id always holds the ID last looked up, so the exception below names the first view that
        // was null. For example, a missing progress view leaves id at idProgress.
        View imageView = ViewFinder.findView(view, id);
        if (imageView != null) {
            UriData uriData = UriData.bind(imageView);
            id = ResourceIds.Id.idText;
            CardContentView contentView = (CardContentView) ViewFinder.findView(view, id);
            if (contentView != null) {
                id = ResourceIds.Id.idProgress;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, id);
                if (linearLayout != null) {
                    id = ResourceIds.Id.idCard;
                    DashboardCardContainer dashboardCardContainer = (DashboardCardContainer) ViewFinder.findView(view, id);
                    if (dashboardCardContainer != null) {
                        // The root itself is cast here, so a root that is not a RootLayout fails
                        // with ClassCastException rather than the missing-view error.
                        RootLayout rootLayout = (RootLayout) view;
                        return new DashboardCardBinding(rootLayout, uriData, contentView, linearLayout, dashboardCardContainer, rootLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of id completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final RootLayout getGravityHolder() {
        return this.root;
    }

    @Override
    public final View getView() {
        return getGravityHolder();
    }
}
