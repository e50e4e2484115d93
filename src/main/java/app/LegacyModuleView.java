/*
 * Deprecated view that only forwards to ModuleAvailabilityResponse; the context-only constructor
 * passes null attributes.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class LegacyModuleView extends ModuleAvailabilityResponse {

    public LegacyModuleView(Context context) {
        this(context, null);
    }

    public LegacyModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
