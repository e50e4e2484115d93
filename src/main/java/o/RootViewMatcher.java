package o;

import android.view.View;

public interface RootViewMatcher {

    /**
     *
     * @param rootView root view as of
     * Android WindowManager stack
     * @return true if this matcher handles the rootView; false otherwise
     */
    boolean matches(View rootView);


    /**
     * @param rootView root view as of
     * Android WindowManager stack
     * @return the object extracted from the rootView, or null
     */
    Object extract(View rootView);
}
