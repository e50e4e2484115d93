/*
 * Fetches remote configuration on a scheduled service task and passes the result to a callback.
 * fetch raises the fetching flag and schedules a FetchTask, and the task clears the flag when it
 * ends. When the channel provider reports no secure channel, the task first requests the server's
 * public key. It then sends a fresh random key, encrypted with that public key, in a request
 * header, and decrypts the response body with the random key.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {

    public static final Logger log = LoggerFactory.getLogger(ConfigFetcher.class);

    public final TaskScheduler scheduler;
    public final ChannelSettings.Provider keyHolder;
    public final ConfigurationManager config;
    /**
     * True from a call to fetch until its task ends or scheduling fails; isFetching reads it from
     * any thread.
     */
    public final AtomicBoolean fetching = new AtomicBoolean(false);

    public ConfigFetcher(TaskScheduler scheduler, ConfigurationManager config, ChannelSettings.Provider keyHolder) {
        this.scheduler = scheduler;
        this.config = config;
        this.keyHolder = keyHolder;
    }

    public void fetch(final Callback callback, ConfigRequest guard) {
        // Set before scheduling so that the task's reset in its finally block cannot be
        // overwritten by a set that happens later.
        fetching.set(true);
        try {
            // secure is read now, so the task keeps the channel mode seen at fetch time even if it
            // changes before the task runs.
            scheduler.schedule(new FetchTask(callback, guard, keyHolder.isSecure()),
                    TaskScheduler.TaskType.Service, false, 0);
        } catch (com.soltefen.mobile.l.g e) {
            log.logException('e', "Failed to fetch configuration", e);
            fetching.set(false);
            callback.onError(e);
        }
    }

    public boolean isFetching() {
        return fetching.get();
    }

    /**
     * Takes the payload that JsonUtils.getPayload extracts and reads its key field. Malformed
     * JSON, a missing key or an empty key each become a SecurityException.
     */
    public String parsePublicKey(String s) {
        String key = null;
        try {
            JSONObject responseJObj = new JSONObject(s);
            responseJObj = JsonUtils.getPayload(responseJObj);
            key = (String) responseJObj.get("key");
        } catch (JSONException e) {
            log.log('e', "Can't pull public key from response message=%s", s);
            throw new SecurityException("Can't pull public key from response");
        }

        if (TextUtils.isEmpty(key)) {
            throw new SecurityException("Can't decrypt, empty public key");
        }
        return key;
    }

    public class FetchTask implements Runnable {
        public final ConfigFetcher.Callback callback;
        public ConfigRequest guard;
        public final boolean secure;

        public FetchTask(ConfigFetcher.Callback callback, ConfigRequest guard, boolean secure) {
            this.callback = callback;
            this.guard = guard;
            this.secure = secure;
        }

        @Override
        public void run() {
            FetchResult responseWrapper = null;
            try {
                responseWrapper = fetchConfig();
            } catch (com.soltefen.mobile.l.b e) {
                // For this failure type the callback is not called; only the configuration
                // manager, when present, is told.
                if (config != null) {
                    config.onFetchFailed();
                }
            } finally {
                // Runs even when fetchConfig throws something not caught here, so the flag cannot
                // stay true.
                ConfigFetcher.this.fetching.set(false);
            }
            if (responseWrapper != null) {
                // A result reaches the callback both on success and on a connection failure.
                callback.onResult(responseWrapper.isSuccess(), responseWrapper.getBody());
            }
        }

        // Without a secure channel, a fresh key is sent encrypted with the server's public key
        // and the response body is decrypted with that key.
        public final FetchResult fetchConfig() {
            try {
                byte[] randomKey = null;
                HashMap<String, String> headers = null;
                if (!secure) {
                    randomKey = CryptoFactory.generateKey(2, null);
                    String pubKey = parsePublicKey(guard.requestPublicKey());

                    String header = CryptoFactory.createCipher(3, null, pubKey).encrypt(randomKey);
                    headers = new HashMap<>(1);
                    headers.put("X-Glassbox-Client-Key", header);
                }
                String body = guard.requestConfig(headers);
                if (!secure) {
                    // Flag 2 is Base64.NO_WRAP, so the key string passed to the cipher has no line
                    // breaks.
                    body = CryptoFactory.createCipher(5, null, Base64.encodeToString(randomKey, 2)).decrypt(body);
                }
                return new FetchResult(true, body);
            } catch (com.soltefen.mobile.l.f e) {
                log.log('w', e.getMessage());
                // This failure type still counts as success, with the body the one-argument
                // FetchResult constructor gives.
                return new FetchResult(true);
            } catch (ConnectException e) {
                // A connection failure is not rethrown; it becomes an unsuccessful result whose
                // body is the exception message.
                return new FetchResult(false, e.getMessage());
            }
        }
    }

    public interface Callback {
        void onResult(boolean success, String results);

        void onError(Throwable e);
    }
}
