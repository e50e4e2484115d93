/*
 * Subclass of setHasNonEmbeddedTabs that always passes 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import o.setHasNonEmbeddedTabs;

public final class zam extends setHasNonEmbeddedTabs {
    public zam() {
        super(10);
    }
}
