package o;

import android.content.res.Configuration;

/**
 * Information on the new multi-window mode of the Activity that changed.
 */
public final class MultiWindowModeChangedInfo {
    private final boolean inMultiWindowMode;

    private final Configuration newConfig;

    /**
     * Leaves newConfig null, for callers with no new Configuration to pass.
     */
    public MultiWindowModeChangedInfo(boolean inMultiWindowMode) {
        this.inMultiWindowMode = inMultiWindowMode;
        this.newConfig = null;
    }

    public MultiWindowModeChangedInfo(boolean inMultiWindowMode, Configuration newConfig) {
        this.inMultiWindowMode = inMultiWindowMode;
        this.newConfig = newConfig;
    }

    /**
     * Whether the Activity is currently in multi-window mode.
     */
    public boolean isInMultiWindowMode() {
        return inMultiWindowMode;
    }
}
