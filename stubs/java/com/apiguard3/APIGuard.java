// Stand-in for the APIGuard bot-defence SDK (not served by any registry): only the members this app calls.
// It keeps the configuration it is given, adds no request headers and takes nothing from response headers.
package com.apiguard3;

import android.app.Application;
import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class APIGuard {
    public interface Callback {
        void log(String msg);

        void checkCertificates(List<? extends Certificate> certificateChain, String host) throws IOException;
    }

    private static final APIGuard SHARED = new APIGuard();

    private Callback callback;

    public static APIGuard getSharedInstance() {
        return SHARED;
    }

    public void initialize(Application application, Callback callback, int configResource, String environment) {
        this.callback = callback;
    }

    public Map<String, String> getRequestHeaders(String url, byte[] body) {
        return Collections.emptyMap();
    }

    public void parseResponseHeaders(Map<String, String> headers) {
        if (callback != null) callback.log("response headers: " + headers.size());
    }
}
