/*
 * Parses a JSON configuration string into a static map and version, wraps them in a Configuration
 * and hands that to registered listeners. updateConfig runs the steps in order: parse and store,
 * sanitize, add derived entries, then notify listeners in insertion order. The derived entries are
 * the monitoring-session decision, snapshot sampling, whitelisted screens and masked views.
 * encryptConfig and mergeConfigs combine a stored configuration with a new one, taking the larger
 * masking mode for the global setting and for each screen. The static initializer sets the logger
 * and the random source used for all sampling before any instance exists.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionConfig {
    /**
     * Shared by every instance. Each loadConfig replaces it, and checkSession writes
     * monitorSession into whichever map it holds at that moment.
     */
    public static Map<String, Object> config;
    public static int configVersion;
    public final MaskingModes helper = MaskingModes.getInstance();
    public Configuration encryption;
    /**
     * Insertion order is the order notifyListeners calls listeners, and adding a listener twice
     * has no effect.
     */
    public final Set<ConfigListener> listeners = new LinkedHashSet<>();
    public static final SecureRandom secureRandom;
    public static final Logger logger;

    public static final int seedValue;
    public static final byte[] encodedData = {};

    /**
     * If parsing the empty configuration fails, encryption falls back to Configurations.empty()
     * while the static map keeps its previous contents.
     */
    public SessionConfig() {
        try {
            loadConfig(Configurations.empty().toString(), 1);
        } catch (JSONException e) {
            logger.log('e', "Failed to init with empty configuration");
            encryption = Configurations.empty();
        }
    }

    public boolean updateConfig(String configData, int version)
            throws JSONException {
        // applyRawConfig works on the map this call stores, after sanitizing. The result is false
        // only when a listener threw ClassCastException.
        loadConfig(configData, version);
        sanitizeConfig(config);
        applyRawConfig(config);
        return notifyListeners(encryption);
    }

    public void loadConfig(String config, int configVersion) throws JSONException {
        // Both checks fail before any state changes: null throws here, and parseJson runs before
        // the static fields are assigned.
        if (config == null) {
            logger.log('e', "Configuration string can't be null!");
            throw new NullPointerException("Configuration can't be null!");
        }
        SessionConfig.config = JsonUtils.parseJson(config);
        SessionConfig.configVersion = configVersion;
        encryption = new MapConfiguration(SessionConfig.config, configVersion);
    }

    public final void sanitizeConfig(Map<String, Object> config) {
        JsonUtils.sanitize(config);
    }

    @SuppressWarnings("unchecked")
    public final void applyRawConfig(Map<String, Object> rawConfiguration) {
        //setup session and sampling while we still have the ack id.
        try {
            // The cast and session check sit in a try, so a bad value is logged and the remaining
            // setup still runs. monitorSessionRatio is passed as testRatio and takes precedence
            // over the device ratio.
            Integer rawDeviceMonitorRatio = (Integer) rawConfiguration.get("deviceMonitorSessionRatio");
            Integer rawMonitorRatio = (Integer) rawConfiguration.get("monitorSessionRatio");
            checkSession(CurrentApplication.get(), rawDeviceMonitorRatio, rawMonitorRatio, null);
        } catch (Exception e) {
            logger.log('e', "this crash shouldn't happen.. rawConfiguration=%s", rawConfiguration);
        }

        if (rawConfiguration.containsKey("takeSnapshotRatio")) {
            // randomPercent returns 1..100, so a ratio of 30 passes for draws 1..30; 0 never
            // passes and 100 always does.
            rawConfiguration.put("takeSnapshot", (((Integer) rawConfiguration.get("takeSnapshotRatio")).intValue() >= randomPercent()));
        }

        if (rawConfiguration.containsKey("whiteListScreens")) {
            Collection<String> whiteListScreens = (Collection<String>) rawConfiguration.get("whiteListScreens");
            if (whiteListScreens != null && !whiteListScreens.isEmpty()) {
                // getScreens creates sensitiveData.android.screens when absent, so the whitelisted
                // entries land inside this map.
                addScreens(whiteListScreens, getScreens(rawConfiguration));
            }
        }

        // getViews creates nothing and returns null when sensitiveData or android is missing.
        Collection<Map<String, String>> viewsToMask = getViews(rawConfiguration);
        if (viewsToMask != null && !viewsToMask.isEmpty()) {
            addMaskViews(viewsToMask, getScreens(rawConfiguration));
        }
        logger.log('d', "rawConfiguration=%s", rawConfiguration);
    }

    /**
     * Works on a copy of the listener set, so a listener may add or remove listeners during the
     * call. Only listeners whose supported versions contain the version are called. A
     * ClassCastException returns false at once and skips later listeners; any other Throwable is
     * logged and the loop continues.
     */
    public boolean notifyListeners(Configuration config) {
        synchronized (this) {
            int version = config.getVersion();
            for (ConfigListener listener : new LinkedHashSet<>(listeners)) {
                if (listener.getSupportedVersions().contains(version)) {
                    try {
                        listener.onConfig(config);
                    } catch (ClassCastException e) {
                        logger.log('s', "Configuration loading error on %s with exception %s",
                                listener, e);
                        return false;
                    } catch (Throwable e) {
                        logger.logThrowable('e', "exception when calling onConfig for listener %s", e, listener);
                    }
                }
            }
            return true;
        }
    }

    public Configuration getEncryption() {
        return encryption;
    }

    public Map<String, Object> getConfig() {
        // The view wraps the map present now. A later loadConfig assigns a new map, so a view
        // taken earlier keeps showing the old contents.
        return Collections.unmodifiableMap(config);
    }

    public void addListener(ConfigListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * An already registered listener moves to the front, because addAll skips it as a duplicate.
     */
    public void prependListener(ConfigListener listener) {
        if (listener != null) {
            //save current order
            LinkedHashSet<ConfigListener> tmp = new LinkedHashSet<>(listeners);
            listeners.clear();
            //put the new listener first
            listeners.add(listener);
            //restore order
            listeners.addAll(tmp);
        }
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    /**
     * When testRatio is given, a fresh draw decides the session. Otherwise the stored device ratio
     * and previous decision are reused, and changed only when the ratio moves, so a device keeps
     * its decision across sessions. Without a ratio or context the session stays true; any
     * out-of-range ratio gives false.
     */
    public static void checkSession(Context context, Integer ratio, Integer testRatio,
                                    Callback<Boolean, Void> callback)
            throws Exception {
        boolean isDeviceMonitorSession = true;
        if (testRatio != null) {
            if (testRatio >= 0 && testRatio <= 100) {
                isDeviceMonitorSession = testRatio.intValue() >= randomPercent();
            } else {
                logger.log('w', "Invalid ratio value for session %d", testRatio);
                isDeviceMonitorSession = false;
            }
        } else {
            if (ratio != null && context != null) {
                PreferenceStore pref = new PreferenceStore(context);
                int currentRatio = pref.getInt("deviceMonitorSessionRatio", -1);
                boolean was = pref.getBoolean("isDeviceMonitorSession", false);
                if (ratio >= 0 && ratio <= 100) {
                    isDeviceMonitorSession = was;
                    // When the ratio drops, a device already in stays in with chance new/old. With
                    // old 50 and new 20, randomInt(50) gives 1..50, and 30 < draw holds for
                    // 31..50, which is 20 of 50 draws.
                    if (was && currentRatio > ratio) {
                        isDeviceMonitorSession = (currentRatio - ratio) < randomInt(currentRatio);
                    }
                    // When the ratio rises, a device that was out joins with chance
                    // (new-old)/(100-old). With old 20 and new 60, 40 >= randomInt(80) holds for
                    // 40 of 80 draws. On first use currentRatio is -1, so a ratio of 30 gives 31
                    // >= randomInt(101).
                    if (!was && currentRatio < ratio) {
                        isDeviceMonitorSession = (ratio - currentRatio) >= randomInt(100 - currentRatio);
                    }

                    // Storing the new ratio and decision makes the next call compare against them,
                    // so an unchanged ratio keeps the decision.
                    pref.putInt2("deviceMonitorSessionRatio", ratio);
                    pref.putBoolean2("isDeviceMonitorSession", isDeviceMonitorSession);
                } else {
                    logger.log('w', "Invalid device monitor ratio value for session %d", ratio);
                    isDeviceMonitorSession = false;
                }
            }
        }
        config.put("monitorSession", isDeviceMonitorSession);
        if (callback != null) {
            callback.apply(isDeviceMonitorSession);
        }
    }

    public static Configuration createEncryption() {
        return new MapConfiguration(config, configVersion);
    }

    /**
     * With no previous configuration the new string is returned unchanged. With override and a
     * non-empty string, mergeConfigs raises the candidate's masking modes, the candidate's
     * putConfig receives the previous configuration, and the result is serialized. Otherwise
     * previousConfig.putConfig receives the candidate, or null for an empty string, and
     * previousConfig itself is serialized.
     */
    public String encryptConfig(Configuration previousConfig, String newConfig, boolean override)
            throws JSONException {
        if (previousConfig != null) {
            final Configuration candidate;
            if (!TextUtils.isEmpty(newConfig)) {
                candidate = new MapConfiguration(JsonUtils.parseJson(newConfig), 2);
                if (override) {
                    Configuration merged = mergeConfigs(previousConfig, candidate);
                    merged.putConfig(previousConfig);
                    return new JSONObject(merged.toMap()).toString();
                }
            } else {
                candidate = null;
            }

            previousConfig.putConfig(candidate);
            return new JSONObject(previousConfig.toMap()).toString();
        }
        return newConfig;
    }

    @SuppressWarnings("unchecked")
    public final Configuration mergeConfigs(Configuration current, Configuration candidate) {
        final Configuration currentAndroidConfig = current.getObject("sensitiveData").getObject("android");
        final Configuration candidateAndroidConfig = candidate.getObject("sensitiveData").getObject("android");
        int currentGlobalMaskingMode = helper.getMaskingMode(currentAndroidConfig);
        int candidateGlobalMaskingMode = helper.getMaskingMode(candidateAndroidConfig);
        //we want to change to use the maximum between them.
        int globalMaskingMode = Math.max(currentGlobalMaskingMode, candidateGlobalMaskingMode);
        Map<String, Object> candidateAndroidConfigConfig = candidateAndroidConfig.toMap();
        candidateAndroidConfigConfig.put("mode", helper.getMaskingModeName(globalMaskingMode));
        final Configuration candidateAndroidConfigGlobalConfig = candidateAndroidConfig.getObject("global");
        Map<String, Object> candidateAndroidConfigGlobalConfigMap = candidateAndroidConfigGlobalConfig.toMap();
        // unmask_views is removed from the candidate's global map here and from each candidate
        // screen in the loop below.
        candidateAndroidConfigGlobalConfigMap.remove("unmask_views");
        //collect the masking modes of the current configuration screens
        List<Map<String, Object>> currentScreens =
                currentAndroidConfig.getOrDefault("screens", Collections.<Map<String, Object>>emptyList());
        Map<String, Object> dynamicMaskingModes = new HashMap<>();
        for (Map<String, Object> screenInfo : currentScreens) {
            String name = LogNames.normalize(String.valueOf(screenInfo.get("name")));
            String mode = String.valueOf(screenInfo.get("mode"));
            int finalMaskingMode = helper.parseMode(mode, globalMaskingMode);
            Map<String, Integer> internalConfig = new HashMap<>();
            internalConfig.put("mode", finalMaskingMode);
            dynamicMaskingModes.put(name, internalConfig);
        }

        final List<Map<String, Object>> configScreens = candidateAndroidConfig.getOrDefault("screens", Collections.<Map<String, Object>>emptyList());
        for (Map<String, Object> screenInfo : configScreens) {
            screenInfo.remove("unmask_views");
            String name = LogNames.normalize(String.valueOf(screenInfo.get("name")));
            String mode = String.valueOf(screenInfo.get("mode"));
            Integer finalCandidateMaskingMode = helper.parseMode(mode, globalMaskingMode);
            int finalMaskingMode;
            if (dynamicMaskingModes.containsKey(name)) {
                finalMaskingMode = Math.max(((Map<String, Integer>) dynamicMaskingModes.get(name)).get("mode"), finalCandidateMaskingMode);
            } else {
                finalMaskingMode = Math.max(globalMaskingMode, finalCandidateMaskingMode);
            }
            screenInfo.put("mode", helper.getMaskingModeName(finalMaskingMode));
        }

        return candidate;
    }

    @SuppressWarnings("unchecked")
    public final Collection<Map<String, Object>> getScreens(Map<String, Object> configuration) {
        if (!configuration.containsKey("sensitiveData")) {
            configuration.put("sensitiveData", new HashMap<String, Object>());
        }

        Map<String, Object> sensitiveData =
                (Map<String, Object>) configuration.get("sensitiveData");
        if (!sensitiveData.containsKey("android")) {
            sensitiveData.put("android", new HashMap<>());
        }

        Map<String, Object> system = (Map<String, Object>) sensitiveData.get("android");
        if (!system.containsKey("screens")) {
            system.put("screens", new ArrayList<>());
        }
        return (Collection<Map<String, Object>>) system.get("screens");
    }

    @SuppressWarnings("unchecked")
    public final Collection<Map<String, String>> getViews(Map<String, Object> configuration) {
        Map<String, Object> sensitiveData =
                (Map<String, Object>) configuration.get("sensitiveData");
        if (sensitiveData == null) {
            return null;
        }

        Map<String, Object> system = (Map<String, Object>) sensitiveData.get("android");
        if (system == null) {
            return null;
        }
        return (Collection<Map<String, String>>) system.get("views");
    }

    /**
     * Empty or null input adds nothing, not even the default entry. Otherwise each normalized name
     * is appended with mode "input", duplicates included, followed by one defaultScreen entry
     * whose mode is the integer 5 rather than a name.
     */
    public final void addScreens(Collection<String> screens, Collection<Map<String, Object>> configScreens) {
        if (screens == null || screens.isEmpty()) {
            return;
        }
        for (String screen : screens) {
            screen = LogNames.normalize(screen);
            Map<String, Object> screenConfig = new HashMap<>();
            screenConfig.put("name", screen);
            screenConfig.put("mode", "input");
            configScreens.add(screenConfig);
        }
        //add the default screen entry
        Map<String, Object> defaultScreenConfig = new HashMap<>();
        defaultScreenConfig.put("name", "defaultScreen");
        defaultScreenConfig.put("mode", 5);
        configScreens.add(defaultScreenConfig);
    }

    @SuppressWarnings("unchecked")
    public final void addMaskViews(Collection<Map<String, String>> views, Collection<Map<String, Object>> configScreens) {
        for (Map<String, String> viewInfo : views) {
            //we have a view under a screen.
            String id = viewInfo.get("");
            String parent = viewInfo.get("parent");
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(parent)) {
                continue;
            }
            Map<String, Object> screenConfig = null;
            String parentName = LogNames.normalize(parent);
            for (Map<String, Object> tmp : configScreens) {
                if (parentName.equalsIgnoreCase(String.valueOf(tmp.get("name")))) {
                    screenConfig = tmp;
                    break;
                }
            }
            if (screenConfig == null) {
                screenConfig = new HashMap<>();
                configScreens.add(screenConfig);
                screenConfig.put("name", parentName);
            }
            if (!screenConfig.containsKey("mask_views")) {
                screenConfig.put("mask_views", new ArrayList<>());
            }
            ((ArrayList<Map<String, String>>) screenConfig.get("mask_views")).add(Collections.singletonMap("", id));
        }
    }

    public static int randomInt(int max) {
        // nextInt(max) yields 0..max-1, shifted by one to 1..max. max must be positive, or nextInt
        // throws IllegalArgumentException.
        return secureRandom.nextInt(max) + 1; // 1..max inclusive
    }

    public static int randomPercent() {
        return randomInt(100);
    }

    // decodes the class name used to create the random generator
    private static void decodeLookupName(int start, int length, byte index, Object[] out) {
        // Fills decoded one byte at a time, each from the previous byte and the next byte of
        // encodedData, and stores the resulting String in out[0] once size bytes are written.
        int pos = index * 4 + 4;
        byte[] data = encodedData;
        int value = 106 - start * 2;
        int size = 26 - length * 4;
        byte[] decoded = new byte[size];
        int i;
        if (data == null) {
            pos++;
            value = size + value - 3;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (++i == size) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte b = data[pos];
            pos++;
            value = value + b - 3;
        }
    }

    /**
     * Unknown ids and duplicates are dropped, and null input gives an empty set.
     */
    public static Set<EventAction> toScreenSet(Collection<String> scrns) {
        Set<EventAction> screens = new HashSet<>();
        if (scrns != null) {
            for (String screen : scrns) {
                EventAction event = EnumLookup.getById(EventAction.class, screen);
                if (event != null) {
                    screens.add(event);
                }
            }
        }
        return screens;
    }

    static {
        // Fields are set in order; any failure is rethrown unchecked through rethrow, so class
        // initialization fails. secureRandom comes from the no-argument constructor of the class
        // whose name decodeLookupName returns.
        try {
            seedValue = 145;
            logger = LoggerFactory.getLogger(SessionConfig.class);
            SecureRandom rnd;
            try {
                byte seed = encodedData[12];
                Object[] temp = new Object[1];
                decodeLookupName(seed, seed, seed, temp);
                rnd = (SecureRandom) Class.forName((String) temp[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Reflection wraps constructor failures, so throwing the cause surfaces the
                // underlying error rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            secureRandom = rnd;
            config = new HashMap<>();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
