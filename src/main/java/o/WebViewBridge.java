package o;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewBridge exposes the context for hybrid behavior through {@link JsContext}.
 * JsContext has a getter method available via JS API.
 * Mobile SDK calls webView.addJavascriptInterface(jsContext, "glassboxMobileBridge") to attach context
 */
public class WebViewBridge implements ViewTracking.Tracker, ViewTracking.ViewVisibilityChecker, SdkComponent {
    public static final Logger logger = Logging.getLogger(WebViewBridge.class);
    /**
     * One entry per tracked WebView, keyed by its hash code; getRecordCount returns the number of
     * entries.
     */
    public final Collection<MaskViewProperty> properties = Collections.synchronizedList(new ArrayList<MaskViewProperty>());
    public final JsContext jsContext = new JsContext();
    /**
     * Boxed and null until init runs, so calling track or isHybridMode before init throws
     * NullPointerException on unboxing.
     */
    public Boolean hybridMode;
    /**
     * Hybrid mode is enabled by default,
     * remote configuration can disable it.
     */
    public boolean hybridDisabled = false;

    public static Logger getLogger() {
        return logger;
    }

    public static MaskViewProperty createProperty(View view) {
        // Only the view's hash code and the trailing true are meaningful here; -1 and the nulls
        // fill the remaining fields.
        return new MaskViewProperty(-1,
                null, null, null, null, null, null,
                null, null, null, null,
                null, view.hashCode(), null, true);
    }

    @Override
    public void start() {
    }

    @Override
    public void init(ServiceProvider serviceProvider) {
        SessionStore sessionSet = (SessionStore) serviceProvider.getService(22);

        MatchesConfig matchesConfig = (MatchesConfig) serviceProvider.getService(3);
        hybridMode = matchesConfig.getBoolean("isHybridMode", Boolean.FALSE);
        boolean monitorSession = matchesConfig.getBoolean("monitorSession", Boolean.FALSE);
        boolean domRecording = matchesConfig.getBoolean("domRecordingEnabled", Boolean.FALSE);
        String appId = (String) matchesConfig.get("appid");
        // The trailing slash lets the CUID sit directly before "thickclient" in the report path:
        // "abc" gives "/abc/thickclient/report/<appId>/glassbox", while null or empty gives
        // "/thickclient/report/<appId>/glassbox".
        String cuid = appendSeparator((String) matchesConfig.get("CUID"));

        jsContext.init(appId, cuid, sessionSet.getSessionId(), monitorSession, domRecording);
    }

    /**
     * Add separator to the end of the string
     *
     * @param s string to append "/" (separator) to
     * @return if string is empty or null the result is empty string else result is string + "/"
     */
    public final String appendSeparator(String s) {
        return (s != null && !s.isEmpty()) ? (s + "/") : "";
    }

    public int getRecordCount() {
        return properties.size();
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public boolean track(View view) throws com.soltefen.mobile.exceptions.GlassboxRecordingException {
        // Any other view type is ignored and reported as not tracked.
        if (!(view instanceof WebView)) {
            return false;
        }

        WebView webView = (WebView) view;
        // The order is remote disable, then JavaScript settings, then the local hybridMode flag.
        // The interface is attached only if all three pass.
        if (hybridDisabled) {
            logger.log('i', "Hybrid mode is disabled from remote configuration");
            throw new com.soltefen.mobile.exceptions.GlassboxRecordingException("Hybrid mode is disabled from remote configuration" +
                    " tracking WebView failed!");
        }
        WebSettings settings = webView.getSettings();
        if (settings == null || !settings.getJavaScriptEnabled()) {
            throw new com.soltefen.mobile.exceptions.GlassboxRecordingException("Please enable JavaScript. etc: webView.getSettings().setJavaScriptEnabled(true)");
        }

        if (!hybridMode) {
            // Unlike the two checks above, this throws IllegalStateException, not
            // GlassboxRecordingException.
            throw new IllegalStateException("Please set hybridMode() in the StartupSettings");
        }

        // Page scripts reach jsContext under this name and can call only its @JavascriptInterface
        // method getContext.
        webView.addJavascriptInterface(jsContext, "glassboxMobileBridge");

        // addRecord skips a property already in the list, so tracking the same WebView twice keeps
        // one record.
        addRecord(createProperty(webView));

        return true;
    }

    public final void addRecord(MaskViewProperty p) {
        if (!properties.contains(p)) {
            properties.add(p);
        }
    }

    public boolean isHybridMode() {
        return hybridMode;
    }

    @Override
    public void stop() {
    }

    @Override
    public void onConfigurationChanged(X931SignatureSpi$SHA1WithRSAEncryption r) {
        // This affects only later track calls. WebViews that already have the interface keep it.
        hybridDisabled = r.IPackageStatsObserver("disableHybridMode", Boolean.FALSE);
        boolean monitorSession = r.IPackageStatsObserver("monitorSession", Boolean.FALSE);
        if (!monitorSession) {
            // With monitoring off, the context is rebuilt with the placeholder session id and both
            // flags false.
            jsContext.initWithoutSnapshot();
        } else {
            boolean takeSnapshot = r.IPackageStatsObserver("takeSnapshot", Boolean.TRUE);
            jsContext.initWithSnapshot(takeSnapshot);
        }
    }

    @Override
    public Collection<Integer> getConfigurationKeys() {
        return X931SignatureSpi$SHA1WithRSAEncryption.onGetStatsCompleted;
    }

    /**
     * The communication interface between the Mobile SDK and WebView.
     * The WebView will call getContext() method in order to obtain all the needed data.
     */
    public static class JsContext {

        public String prefix;
        public String sessionId;
        public String appId;
        public String context;

        /**
         * Fields are stored before building, so initWithSnapshot and initWithoutSnapshot can
         * rebuild from them. If building fails, context keeps its previous value, which is null
         * the first time.
         */
        public void init(String appId, String prefix, String sessionId, boolean monitorSession, boolean takeSnapshots) {
            try {
                this.appId = appId;
                this.prefix = prefix;
                this.sessionId = sessionId;
                // a placeholder session id is used while session monitoring is off
                context = buildContext(appId,
                        prefix,
                        monitorSession ? sessionId : "11111111-1111-1111-1111-111111111111",
                        monitorSession,
                        takeSnapshots);
            } catch (JSONException jsonException) {
                logger.log('e', "failed to build jsContext", jsonException);
            }
        }

        public void initWithSnapshot(boolean takeSnapshot) {
            init(appId, prefix, sessionId, true, takeSnapshot);
        }

        public void initWithoutSnapshot() {
            init(appId, prefix, sessionId, false, false);
        }

        @JavascriptInterface
        public String getContext() {
            logger.log('d', context);
            return context;
        }

        /**
         * create jsContext object.
         *
         * @param appId          - application id.
         * @param cuid           - prefix of the report path.
         * @param sessionId      - session id.
         * @param monitorSession - true if session recording is enabled.
         * @param domRecording   - true if DOM recording is enabled.
         */
        public final String buildContext(String appId, String cuid, String sessionId, boolean monitorSession, boolean domRecording) throws JSONException {
            JSONObject jsContext = new JSONObject();
            jsContext.put("sessionId", sessionId);
            JSONObject config = new JSONObject();
            config.put("recordingEnabled", monitorSession);
            config.put("domRecordEnabled", domRecording);
            config.put("mobileReportURI", String.format("/%sthickclient/report/%s/glassbox", cuid, appId));
            jsContext.put("config", config);
            // Strips every backslash from the serialized JSON, so an escaped "\/" in
            // mobileReportURI comes out as "/".
            return jsContext.toString().replace("\\", "");
        }
    }
}
