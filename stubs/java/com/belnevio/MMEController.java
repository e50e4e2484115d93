// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
// No device-risk service exists on this host: each call reports that it failed, so the app goes on
// without a risk transaction id (its own fallback).
package com.belnevio;

import android.app.Application;
import java.util.List;

public final class MMEController {
    private static final MMEController INSTANCE = new MMEController();

    private MMEController() {
    }

    public static MMEController getInstance() {
        return INSTANCE;
    }

    public void initiate(Application application, String accountGuid, byte[] serverKeys, String appId,
                         String registerUrl, InMobileStringObjectMapCallback callback) {
        unavailable(callback);
    }

    public void requestListUpdate(List<String> requestIds, String url, InMobileStringObjectMapCallback callback) {
        unavailable(callback);
    }

    public void sendLogs(String transactionId, String url, InMobileStringObjectMapCallback callback) {
        unavailable(callback);
    }

    private static void unavailable(InMobileStringObjectMapCallback callback) {
        callback.onComplete(null, new IllegalStateException("device-risk service not available"));
    }
}
