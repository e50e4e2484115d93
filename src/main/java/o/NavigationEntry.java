/*
 * Holds a navigation request made of an int type, fixed at construction, plus an optional callback
 * and an optional extras Bundle. The shorter constructors default both of these to null, and the
 * setters may replace them later.
 */
package o;

import android.os.Bundle;

public final class NavigationEntry {
    private final int type;
    private NavigationCallback callback;
    private Bundle extras;

    public NavigationEntry(int type) {
        this(type, null);
    }

    public NavigationEntry(int type, NavigationCallback callback) {
        this(type, callback, null);
    }

    public NavigationEntry(int type, NavigationCallback callback, Bundle extras) {
        this.type = type;
        this.callback = callback;
        this.extras = extras;
    }

    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
