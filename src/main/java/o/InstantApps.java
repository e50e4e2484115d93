/*
 * Deprecated subclass of installModules whose constructors only forward context and attributes.
 * attrs defaults to null.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class InstantApps extends installModules {
    public InstantApps(Context context) {
        this(context, null);
    }

    public InstantApps(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
