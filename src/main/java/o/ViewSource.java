/*
 * Declares a ViewProvider that attaches with a scope, a listener and a View consumer, and detaches
 * with that scope and listener. It reports whether it is active, visible, laid out, pending or
 * detached. It also exposes its bounds, matcher, Activity and View, and can test a match against
 * another source.
 */
package o;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public interface ViewSource extends ViewProvider {

    boolean isActive();

    void attach(ViewTracking$APIGuard.Scope scope,
                ViewSourceListener viewSourceListener,
                ValueConsumer<View> viewConsumer);

    void detach(ViewTracking$APIGuard.Scope scope, ViewSourceListener viewSourceListener);

    boolean isVisibleToUser();

    boolean isLaidOut();

    Rect getBounds();

    boolean isPending();

    boolean isDetached();

    UriFilter$UrlMatcherSpec$Matchers.Matcher getMatcher();

    Activity getActivity();

    View getView();

    boolean matches(ViewSource provider);

}
