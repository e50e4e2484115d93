/*
 * Binds the card-info layout. inflate inflates it without attaching, optionally adds it to the
 * parent, then hands it to bind. bind looks up a SpacingView and an EnabledView by id and wraps
 * them with the root view, cast to ContentView. A missing child throws NullPointerException naming
 * the absent resource. getView and getContent return that root, and the static counters are shared
 * by every instance and call.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CardInfo implements ViewBinder {
    private final ContentView content;
    public final SpacingView multiplier;
    // Counters stepped on every call; their parity selects the branches below.
    private static int stateA = 1;
    private static int stateB = 0;
    public final EnabledView enabled;

    private CardInfo(ContentView contentView, SpacingView spacingView, EnabledView enabledView) {
        this.content = contentView;
        this.multiplier = spacingView;
        this.enabled = enabledView;
    }

    public ContentView getContent() {
        int i = stateB + 125;
        // The % 128 keeps the counters in 0..127. For example, stateB 0 gives i = 125 and stateA =
        // 125, and because i is odd the content is returned at once.
        stateA = i % 128;
        if ((i % 2 == 0 ? 'Y' : '$') != 'Y') {
            return this.content;
        }
        ContentView contentView = this.content;
        Object obj = null;
        obj.hashCode();
        return contentView;
    }

    /**
     * Passing false to inflate lets the parent supply layout params without attaching the view.
     * Attaching is left to the z check, so the view is added only once.
     */
    public static CardInfo inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = stateA + 115;
        stateB = i % 128;
        View inflate = layoutInflater.inflate(AppResources.Ids.cardInfoLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        CardInfo bind = bind(inflate);
        int i2 = stateB + 113;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            return bind;
        }
        Object obj2 = null;
        obj2.hashCode();
        return bind;
    }

    public static CardInfo bind(View view) {
        int i2 = stateA + 87;
        stateB = i2 % 128;
        // i is reused for each id looked up, so the error path reports whichever lookup failed:
        // the multiplier id if the SpacingView is absent, otherwise the enabled id.
        int i = AppResources.ResourceIdsTable.cardInfoMultiplier;
        SpacingView spacingView = (SpacingView) Views.findView(view, i);
        if (i2 % 2 != 0) {
            int i3 = 7 / 0;
        }
        if (spacingView != null) {
            i = AppResources.ResourceIdsTable.cardInfoEnabled;
            EnabledView enabledView = (EnabledView) Views.findView(view, i);
            if (enabledView != null) {
                // The bound root must itself be a ContentView; any other view type makes this cast
                // throw ClassCastException.
                CardInfo cardInfo = new CardInfo((ContentView) view, spacingView, enabledView);
                int i4 = stateB + 11;
                stateA = i4 % 128;
                if (!(i4 % 2 == 0)) {
                    return cardInfo;
                }
                int i5 = 83 / 0;
                return cardInfo;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Satisfies ViewBinder by returning the root ContentView obtained from getContent.
     */
    @Override // o.ViewBinder
    public View getView() {
        int i = stateA + 123;
        stateB = i % 128;
        boolean z = i % 2 != 0;
        ContentView content = getContent();
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return content;
    }
}
