/*
 * A callback that is handed a string-to-string cookie map to store.
 */
package o;

import java.util.Map;

public interface CookieStoreCallback {
    void storeCookies(Map<String, String> cookies);
}
