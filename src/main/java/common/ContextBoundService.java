/*
 * Contract for a service that is initialised and released with an Android Context and reports its
 * status.
 */
package common;

import android.content.Context;

public interface ContextBoundService {
    void init(Context context);

    ServiceStatus getStatus();

    void release(Context context);
}
