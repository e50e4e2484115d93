// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
package com.belnevio;

import java.util.Map;

/** The outcome of a call: its result map, or the exception it failed with. */
public interface InMobileStringObjectMapCallback {
    void onComplete(Map<String, Object> result, Exception exception);
}
