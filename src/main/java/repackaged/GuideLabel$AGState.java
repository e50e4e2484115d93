/*
 * Captures a view for a guide label: its name, its on-screen bounds and, for eligible text views,
 * a TextInfo built from them. create picks either highlight bounds or plain bounds, where plain
 * bounds may also count text nodes. It builds TextInfo only when the name is non-empty and
 * isEligible passes. Equality and hashing use only bounds and name, so config and info are ignored
 * when two states are compared.
 */
package repackaged;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class GuideLabel$AGState {
    public final Rect bounds;

    public final String name;

    public final Guide$Config config;

    public final TextInfo info;

    public GuideLabel$AGState(Rect bounds,
                              String name,
                              Guide$Config config,
                              TextInfo info) {
        this.bounds = bounds;
        this.name = name;
        this.config = config;
        this.info = info;
    }

    public static GuideLabel$AGState create(View view,
                                    Guide$Config config,
                                    boolean withHighlight,
                                    boolean withTextNodes) {
        String name = ViewUtils.getName((Object) view);
        Rect bounds;
        // withHighlight takes precedence, and withTextNodes is consulted only when plain bounds
        // are used.
        if (withHighlight) {
            bounds = ViewUtils.getHighlightBounds(view);
        } else {
            bounds = ViewUtils.getBounds(view, withTextNodes);
        }

        TextInfo info = null;
        if (!TextUtils.isEmpty(name) && isEligible(config, view)) {
            // The cast relies on isEligible, which requires ViewUtils.isTextView(view); info stays
            // null for any other view.
            info = TextInfo.create((TextView)view, name, bounds)
                    .withOptions(config.getTextInfoOptions());
        }

        return new GuideLabel$AGState(bounds, name, config, info);
    }

    public static boolean isEligible(Guide$Config config, View view) {
        // A null config makes the view ineligible instead of throwing.
        return config != null
                && config.isTextInfoEnabled()
                && ViewUtils.isTextView(view);
    }

    public Guide$Config getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public Rect getBounds() {
        return bounds;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GuideLabel$AGState)) {
            return false;
        }
        GuideLabel$AGState other = (GuideLabel$AGState)obj;
        // bounds must be non-null here, or the call on it throws NullPointerException.
        return bounds.equals(other.bounds) && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated text of bounds and name, the same two fields that equals
        // compares.
        return StringBuilders.newBuilder("")
                .append(bounds)
                .append(name).toString().hashCode();
    }

    public TextInfo getInfo() {
        return info;
    }
}
