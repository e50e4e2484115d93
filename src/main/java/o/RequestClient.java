/*
 * Defines a client whose load and request calls each return a Response with a code, message and
 * success flag, using a key-value Callback.
 */
package o;

import java.util.Map;

public interface RequestClient {
    public interface Response {
        int getCode();

        String getMessage();

        boolean isSuccessful();
    }

    public interface Callback {
        String getKey();

        String getValue();
    }

    Response load(String str, Object obj, Map<String, String> map, Callback callback, LoadOptions options);

    Response request(String str, Callback callback, Map<String, String> map);
}
