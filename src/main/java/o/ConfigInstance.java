package o;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Settings used to start the library.
 */
public class ConfigInstance {
    /**
     * All fields are final and are assigned as passed, with no copies. The JSON object, list and
     * map stay shared with whoever supplied them.
     */
    private final String reportUrl;

    private final String certPath;
    private final JSONObject userProperties;
    private final String configurationUrl;
    private final boolean isInternalConfig;
    /**
     * The activity is held weakly so these settings do not keep it alive. Reads through it can
     * turn null at any time after a collection.
     */
    private final WeakReference<Activity> activityRef;
    private final String appId;
    private final boolean isHybridMode;
    private final boolean disableNewSessionizing;
    private final boolean isFragmentsSupported;
    private final boolean isAndroidXSupported;
    private final String sdkType;
    private final Context applicationContext;
    private final NamingScheme externalShoshanaEngine;
    private final boolean permitOfflineExecution;
    private final boolean isDisableNativeDetection;
    private final String configPath;
    private final Map<Integer, String> screenNames;
    private final List<String> screensToExclude;
    private final boolean discardAllNativeScreens;
    private final Integer monitorSessionRatio;
    private final Integer deviceMonitorSessionRatio;
    private final String cuid;
    private final boolean sensitiveDataHardeningAnalytics;
    private final boolean sensitiveDataHardeningConfiguration;

    /**
     * Initiate instance.
     * @param reportUrl the report server url.
     * @param configurationUrl the configuration url.
     * @param internalConfig whether the internal config is used.
     * @param hybridMode whether hybrid-mode set.
     * @param disableNewSessionizing whether new sessionizing logic disabled.
     * @param fragmentsEnabled whether fragments support enabled.
     * @param appId the application id.
     * @param userPropertiesJson user properties as JSON format.
     * @param certPath the path to cert file or {@code null}.
     * @param sdkType the SDK type.
     * @param activityContext the activity reference or null.
     * @param applicationContext the application context or null.
     * @param configPath the config path.
     * @param permitOfflineExecution whether offline execution is permitted.
     * @param isAndroidXEnabled whether AndroidX library is supported.
     * @param disableNativeDetection whether native detection is disabled.
     * @param screenNames map of Fragment hash code to screen name.
     * @param screensToExclude screen names to exclude.
     * @param discardAllNativeScreens whether all native screens are discarded.
     * @param monitorSessionRatio the session monitoring ratio.
     * @param cuid the cuid.
     * @param visualizationDataHardeningEnabled whether data hardening enabled for analytics
     * @param configurationWarmUpEnabled whether data hardening enabled for configuration
     * @param deviceMonitorSessionRatio the ratio for device sampling
     * @param externalShoshanaEngine the external shoshana engine or null.
     */
    private ConfigInstance(String reportUrl, String configurationUrl, boolean internalConfig,
                           boolean hybridMode, boolean disableNewSessionizing, boolean fragmentsEnabled,
                           String appId, JSONObject userPropertiesJson, String certPath, String sdkType,
                           WeakReference<Activity> activityContext, Context applicationContext, String configPath,
                           boolean permitOfflineExecution, boolean isAndroidXEnabled, boolean disableNativeDetection,
                           Map<Integer, String> screenNames, List<String> screensToExclude,
                           boolean discardAllNativeScreens, Integer monitorSessionRatio,
                           String cuid, boolean visualizationDataHardeningEnabled, boolean configurationWarmUpEnabled,
                           Integer deviceMonitorSessionRatio, NamingScheme externalShoshanaEngine) {
        // Parameters are positional, and several adjacent ones share a type (booleans, Integers,
        // Strings). A swapped argument in build() still compiles, so check the order against this
        // list when adding a setting.
        this.reportUrl = reportUrl;
        this.userProperties = userPropertiesJson;
        this.configurationUrl = configurationUrl;
        this.isInternalConfig = internalConfig;
        this.appId = appId;
        this.certPath = certPath;

        this.activityRef = activityContext;
        this.applicationContext = applicationContext;
        this.isHybridMode = hybridMode;
        this.disableNewSessionizing = disableNewSessionizing;
        this.isFragmentsSupported = fragmentsEnabled;
        this.sdkType = sdkType;
        this.configPath = configPath;
        this.permitOfflineExecution = permitOfflineExecution;
        this.isAndroidXSupported = isAndroidXEnabled;
        this.isDisableNativeDetection = disableNativeDetection;
        this.screenNames = screenNames;
        this.screensToExclude = screensToExclude;
        this.discardAllNativeScreens = discardAllNativeScreens;
        this.monitorSessionRatio = monitorSessionRatio;
        this.cuid = cuid;
        this.sensitiveDataHardeningAnalytics = visualizationDataHardeningEnabled;
        this.sensitiveDataHardeningConfiguration = configurationWarmUpEnabled;
        this.deviceMonitorSessionRatio = deviceMonitorSessionRatio;
        this.externalShoshanaEngine = externalShoshanaEngine;
    }

    /**
     * @return the app activity.
     */
    public Activity getActivity() {
        // Null when no reference was supplied or when the activity has been collected.
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * @return the app context.
     */
    public Context getApplicationContext() {
        // application context override takes precedence over retrieved value
        if (applicationContext != null) {
            return applicationContext;
        }
        // Fallback used only without an explicit application context. It yields null when neither
        // was given or when the activity is gone.
        Activity activity = activityRef != null ? activityRef.get() : null;
        return activity != null ? activity.getApplication() : null;
    }

    /**
     * @return The external shoshana engine if set.
     */
    public NamingScheme getExternalShoshanaEngine() {
        return this.externalShoshanaEngine;
    }

    /**
     * @return whether androidx is enabled.
     */
    public boolean isAndroidXEnabled() {
        return this.isAndroidXSupported;
    }

    /**
     * Convenience method to transform an instance of {@link ConfigInstance} into a map.
     * @return a string map representation of the instance.
     */
    @SuppressWarnings("JavaDoc")
    public Map<String, Object> toMap() {
        // A new map is built on each call. The synchronized wrapper allows the caller to share it
        // across threads, and HashMap accepts the null values that unset settings produce.
        final Map<String, Object> map = Collections.synchronizedMap(new HashMap<String, Object>());

        // Key names differ from field names ("url", "appid", "applicationConfigUrl", "cert",
        // "CUID"). Readers of the map see only these keys, so renaming one changes what they find.
        // The activity, the application context and screenNames are not included.
        map.put("url", reportUrl);
        map.put("userProperties", userProperties);
        map.put("appid", appId);
        map.put("applicationConfigUrl", configurationUrl);
        map.put("isInternalConfig", isInternalConfig);
        map.put("isHybridMode", isHybridMode);
        map.put("disableNewSessionizing", disableNewSessionizing);
        map.put("cert", certPath);
        map.put("sdkType", sdkType);
        map.put("isFragmentsSupported", isFragmentsSupported);
        map.put("isAndroidXSupported", isAndroidXSupported);
        map.put("configPath", configPath);
        map.put("permitOfflineExecution", permitOfflineExecution);
        map.put("disableNativeDetection", isDisableNativeDetection);
        map.put("screensToExclude", screensToExclude);
        map.put("discardAllNativeScreens", discardAllNativeScreens);
        map.put("monitorSessionRatio", monitorSessionRatio);
        map.put("CUID", cuid);
        map.put("sensitiveDataHardeningAnalytics", sensitiveDataHardeningAnalytics);
        map.put("sensitiveDataHardeningConfiguration", sensitiveDataHardeningConfiguration);
        map.put("deviceMonitorSessionRation", deviceMonitorSessionRatio);
        map.put("externalShoshanaEngine", externalShoshanaEngine);

        return map;
    }

    /**
     * Accessor for the screens name map, Can be {@code null}.
     * @return Map of FragmentHashCode -> ScreenName
     */
    public Map<Integer, String> getScreenNames() {
        // Returned as stored, without a copy, so changes made through it affect this instance.
        return screenNames;
    }

    /**
     * @return whether native detection flow should be disabled.
     */
    public boolean isDisableNativeDetection() {
        return isDisableNativeDetection;
    }

    /**
     * The activity is read through getActivity, so the text shows the current referent or null.
     * discardAllNativeScreens is printed under the label disableNativeScreenDetection. screenNames
     * and externalShoshanaEngine are not printed.
     */
    @Override
    @SuppressWarnings("StringConcatenationMissingWhitespace")
    public String toString() {
        // mind Order
        StringBuilder builder = new StringBuilder("StartupSettings{")
                .append("isInternalConfig=").append(isInternalConfig)
                .append(", isHybridMode=").append(isHybridMode)
                .append(", disableNewSessionizing=").append(disableNewSessionizing)
                .append(", isFragmentsSupported=").append(isFragmentsSupported)
                .append(", isAndroidXSupported=").append(isAndroidXSupported)
                .append(", permitOfflineExecution=").append(permitOfflineExecution)
                .append(", isDisableNativeDetection=").append(isDisableNativeDetection)
                .append(String.format(", reportUrl=%s", reportUrl))
                .append(String.format(", configurationUrl=%s", configurationUrl))
                .append(String.format(", appId=%s", appId))
                .append(String.format(", userProperties=%s", userProperties))
                .append(String.format(", certPath=%s", certPath))
                .append(String.format(", configPath=%s", configPath))
                .append(String.format(", activityContext=%s", getActivity()))
                .append(String.format(", applicationContext=%s", applicationContext))
                .append(String.format(", cuid=%s", cuid))
                .append(String.format(", sdkType=%s", sdkType))
                .append(String.format(", sensitiveDataHardeningAnalytics=%s", sensitiveDataHardeningAnalytics))
                .append(String.format(", sensitiveDataHardeningConfiguration=%s", sensitiveDataHardeningConfiguration))
                .append(", screensToExclude=").append(screensToExclude)
                .append(", disableNativeScreenDetection=").append(discardAllNativeScreens)
                .append(", monitorSessionRatio=").append(monitorSessionRatio)
                .append(", deviceMonitorSessionRatio=").append(deviceMonitorSessionRatio)
                .append('}');

        return builder.toString();
    }

    /**
     * Builder class to instantiate an instance of {@link ConfigInstance}.
     */
    public static final class Builder {

        /**
         * Unset fields stay at Java defaults: objects null and booleans false, except the two
         * flags defaulted to true below.
         */
        private String reportUrl;
        private String configurationUrl;
        private boolean isInternalConfig;
        private boolean permitOfflineExecution;
        private String appId;

        // other parameters
        private WeakReference<Activity> activityRef;
        private boolean isHybridMode;
        private boolean disableNewSessionizing;
        private String certPath;
        /**
         * Fragments and AndroidX support are on unless a caller turns them off.
         */
        private boolean isFragmentsSupported = true;
        private boolean isAndroidXSupported = true;
        private Context applicationContext;
        private String sdkType;
        private String configPath;
        private boolean isDisableNativeDetection;
        private Map<Integer, String> screenNames;
        /**
         * The list and JSON object are created once per builder and passed to every instance it
         * builds. Instances from one builder therefore share them.
         */
        private final List<String> screensToExclude = new ArrayList<>();
        private boolean discardAllNativeScreens;
        private Integer monitorSessionRatio;
        private Integer deviceMonitorSessionRatio;

        /**
         * Specific user properties.
         */
        private final JSONObject userProperties = new JSONObject();

        private String cuid;

        private NamingScheme externalShoshanaEngine;

        /**
         * whether data hardening enabled for analytics
         */
        private boolean sensitiveDataHardeningAnalytics;
        /**
         * whether data hardening enabled for configuration
         */
        private boolean sensitiveDataHardeningConfiguration;

        /**
         * Private so that instances come only from create().
         */
        private Builder() {
            // prevent illegal instantiation
        }

        /**
         * Creates a {@link Builder} instance.
         * @return the builder object.
         */
        public static Builder create() {
            return new Builder();
        }

        /**
         * Creates an instance of {@link ConfigInstance}.
         * @return an instance of {@link ConfigInstance}.
         */
        public ConfigInstance build() {
            // Arguments must follow the constructor's parameter order exactly. See the note on the
            // constructor.
            return new ConfigInstance(reportUrl, configurationUrl, isInternalConfig, isHybridMode,
                    disableNewSessionizing, isFragmentsSupported, appId, userProperties, certPath,
                    sdkType, activityRef, applicationContext, configPath,
                    permitOfflineExecution, isAndroidXSupported, isDisableNativeDetection, screenNames,
                    screensToExclude, discardAllNativeScreens, monitorSessionRatio, cuid, sensitiveDataHardeningAnalytics,
                    sensitiveDataHardeningConfiguration, deviceMonitorSessionRatio, externalShoshanaEngine);
        }

        /**
         * @param context set the application context.
         * @return builder object.
         */
        public Builder setApplicationContext(Context context) {
            // When set, this context takes precedence over the one derived from the activity.
            this.applicationContext = context;
            return this;
        }

        /**
         * Set the app id.
         * @param appId the app id to set.
         * @return builder object.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Set the report server url.
         * @param reportUrl the url to set.
         * @return builder object.
         */
        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }
    }
}
