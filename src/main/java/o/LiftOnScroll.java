/*
 * Extends Expandable with calls to attach a footer view and remove one.
 */
package o;

import android.view.View;

public interface LiftOnScroll extends Expandable {
    void setFooter(final View footer);

    void removeFooter(final View view);
}
