/*
 * Bundles what a WebView needs for one Activity: an event receiver, a chrome-client factory, a
 * config factory, a resolver and an enabled flag. A null config supplier or resolver is replaced
 * by a default, so the getters never hand back those two as null.
 */
package o;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class ActivityBindings implements WebViewBindings {
    private final Activity activity;
    private final EventReceiver receiver;
    private final Factory<WebChromeClient> webClientSupplier;
    private final Factory<WebViewConfig> configSupplier;
    private final boolean enabled;
    private final Resolver tintProvider;

    public ActivityBindings(Activity activity, EventReceiver receiver, Factory<WebViewConfig> configSupplier, Resolver tintProvider, boolean enabled) {
        this.activity = activity;
        this.receiver = receiver;
        // Each call to this supplier builds a new ActivityWebChromeClient for the captured
        // activity rather than reusing one instance.
        this.webClientSupplier = () -> createWebChromeClient(activity);
        if(configSupplier != null) {
            this.configSupplier = configSupplier;
        } else {
            this.configSupplier = ActivityBindings::createConfig;
        }
        if(tintProvider != null) {
            this.tintProvider = tintProvider;
        } else {
            // The fallback resolver returns null for every input string.
            this.tintProvider = s -> null;
        }
        this.enabled = enabled;
    }

    static WebChromeClient createWebChromeClient(Activity activity) {
        return new ActivityWebChromeClient(activity);
    }

    @Override
    public EventReceiver getReceiver() {
        return this.receiver;
    }

    @Override
    public Condition<Activity> getActivityCondition() {
        // Matches by reference identity, so only the exact Activity instance passed to the
        // constructor passes the condition.
        return (current) -> current == this.activity;
    }

    @Override
    public Factory<WebChromeClient> getWebClientSupplier() {
        return this.webClientSupplier;
    }

    @Override
    public Factory<WebViewConfig> getConfigSupplier() {
        return this.configSupplier;
    }

    @Override
    public Resolver getResolver() {
        return this.tintProvider;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public static WebViewConfig createConfig() {
        return new WebViewConfig();
    }
}
