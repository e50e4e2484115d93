/*
 * Interface for a view that carries an optional drawable icon, its bounds and an expanded state.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

interface ExpandableIcon {
    boolean isExpanded();
    Drawable getIcon();
    View getView();
    void setIcon(Drawable icon);
    void setBounds(int left, int top, int right, int bottom);
    boolean hasIcon();
}
