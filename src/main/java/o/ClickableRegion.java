/*
 * Holds a selector string and a view id with the screen rectangle they occupy. The Rect is kept as
 * passed, so later changes to it show through getBounds() and toString().
 */
package o;

import android.graphics.Rect;

public class ClickableRegion {

    public final String selector;
    public final Rect bounds;
    public final String viewId;

    /**
     * The arguments come as selector, view id and rect, which is not the order the fields are
     * declared in.
     */
    public ClickableRegion(String selector, String viewId, Rect rect) {
        this.selector = selector;
        this.bounds = rect;
        this.viewId = viewId;
    }

    public String getSelector() {
        return selector;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getViewId() {
        return viewId;
    }

    @Override
    public String toString() {
        return "ClickableView{" +
                "selector='" + selector + '\'' +
                ", rect=" + bounds +
                ", viewId='" + viewId + '\'' +
                '}';
    }

}
