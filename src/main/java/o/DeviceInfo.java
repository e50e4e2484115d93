package o;

import android.graphics.Point;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Device information, kept as JSON.
 */
public class DeviceInfo implements JsonConvertible {
    public final static AppLogger logger =
            AppLoggerFactory.getLogger(DeviceInfo.class);
    /**
     * Keys reported only once: the first toJson call that finds one returns it and strips it from
     * the stored JSON. Setting one again re-arms it for exactly one more report.
     */
    public static final Collection<String> FILTERED_KEYS =
            Arrays.asList("firstLaunch", "rooted", "firstLaunchAfterUpgrade", "referrerInfo");

    public final JSONObject json = new JSONObject();
    /**
     * Keys are case-insensitive here, so "Model" and "model" share one entry while the JSON keeps
     * both. Values are kept as passed, so a Version stays a Version here.
     */
    public final Map<String, Object> extras = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Instantiates a new Device info.
     */
    public DeviceInfo() {
        // Every instance starts with these two keys before any setter runs.
        put("osName", "Android");
        put("screenScale", 1);
    }

    /**
     * When no one-time key is present this returns the live stored JSON, not a copy, so callers
     * that edit the result edit this object. extras is never pruned, so one-time values stay
     * there.
     */
    @Override
    public JSONObject toJson() {
        // One-time keys: the first call returns them in a copy
        // and removes them from the stored JSON
        JSONObject result = json;
        boolean cloneDone = false;

        for (final String key : FILTERED_KEYS) {
            if (json.has(key)) {
                if (!cloneDone) {
                    cloneDone = true;
                    // The copy is taken before the first removal, so the returned object still
                    // holds every one-time key present at the call.
                    result = JsonUtils.copy(json);
                }
                json.remove(key);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "Device";
    }

    /**
     * Sets the device latitude.
     *
     * @param latitude the latitude
     */
    public void setLatitude(double latitude) {
        put("latitude", latitude);
    }

    public ConnectionInfo.ConnectionType connectionType;

    /**
     * Kept only in this field; unlike the other setters it never reaches the JSON or extras.
     */
    public int cpuCores;

    /**
     * Sets the number of cpuCores the device has
     */
    public void setCpuCores(int cpuCores) {
        this.cpuCores = cpuCores;
    }

    /**
     * Sets connection subtype.
     */
    public void setConnectionSubType(String type) {
        put("connectionSubType", type);
    }

    /**
     * Version values go to the JSON in their toJsonValue form; everything else goes in unchanged.
     * Both maps are written, so a repeated key overwrites in each.
     */
    public final void putJson(JSONObject json, String name, Object value) {
        Object val = value instanceof Version
                ? ((Version) value).toJsonValue()
                : value;
        JsonUtils.put(json, name, val);
        extras.put(name, value);
    }

    /**
     * Sets rooted.
     *
     * @param isRooted device is rooted
     */
    public void setRooted(boolean isRooted) {
        put("rooted", isRooted);
    }

    /**
     * Falls back to the raw string when Version rejects it with a RuntimeException, so the JSON
     * may hold either form for osVersion and appVersion.
     */
    public final Object toVersionValue(String version) {
        Object val;
        try {
            val = new Version(version);
        } catch (RuntimeException e) {
            logger.log('w',
                    "Device os version %s is unexpected as legit version for device %s, filtering based osVersion is not supported",
                    version, this);
            val = version;
        }
        return val;
    }

    /**
     * Gets connection type.
     *
     * @return the connection type
     */
    public ConnectionInfo.ConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * Sets the screen size.
     *
     * @param screenSize screen size
     */
    public void setScreenSize(double screenSize) {
        put("screenSize", screenSize);
    }

    /**
     * Sets memory ratio.
     *
     * @param memRatio the memory ratio
     */
    public void setMemRatio(float memRatio) {
        put("memRatio", memRatio);
    }

    /**
     * Sets ram.
     *
     * @param ram the ram
     */
    public void setRam(int ram) {
        putJson(json, "ram", ram);
    }

    /**
     * Sets compression settings.
     *
     * @param compressionSettings the compression settings
     */
    public void setCompressionSettings(CompressionSettings compressionSettings) {
        putCompression(json, compressionSettings);
    }

    /**
     * compressionSettings must not be null, as both getters are called on it. The values sit
     * nested under compressionValues, and extras gets the same JSONObject.
     */
    public void putCompression(JSONObject json, CompressionSettings compressionSettings) {
        JSONObject entry = new JSONObject();
        JsonUtils.put(entry, "scaleFactor", compressionSettings.getScaleFactor());
        JsonUtils.put(entry, "quality", compressionSettings.getQuality());
        putJson(json, "compressionValues", entry);
    }

    /**
     * Sets dark mode.
     *
     * @param darkMode device in dark mode
     */
    public void setDarkMode(boolean darkMode) {
        put("darkMode", darkMode);
    }

    /**
     * Get model string.
     *
     * @return the model
     */
    public String getModel() {
        return JsonUtils.getString(json, "model");
    }

    /**
     * Sets model.
     *
     * @param model the model
     */
    public void setModel(String model) {
        putJson(json, "model", model);
    }

    /**
     * Gets os version.
     *
     * @return the os version
     */
    public String getOsVersion() {
        return JsonUtils.getString(json, "osVersion");
    }

    /**
     * Sets orientation.
     *
     * @param orientation the orientation
     */
    public void setOrientation(String orientation) {
        put("orientation", orientation);
    }

    /**
     * Gets app version.
     *
     * @return the app version
     */
    public String getAppVersion() {
        return JsonUtils.getString(json, "appVersion");
    }

    /**
     * Sets the screen height.
     *
     * @param screenHeight the screen height
     */
    public void setScreenHeight(double screenHeight) {
        put("screenHeight", screenHeight);
    }

    /**
     * Sets avg cpu.
     *
     * @param avgCpu the avg cpu
     */
    public void setAvgCpu(int avgCpu) {
        put("avgCPU", avgCpu);
    }

    /**
     * Sets render resolution.
     *
     * @param width  the width
     * @param height the height
     */
    public void setRenderResolution(int width, int height) {
        Point res = new Point(width, height);
        put("renderResolution", JsonUtils.toJson(res));
    }

    /**
     * Sets screen resolution.
     *
     * @param point screen res
     */
    public void setScreenResolution(Point point) {
        // A null point leaves any earlier screenResolution in place rather than clearing it.
        if (point != null) {
            put("screenResolution", JsonUtils.toJson(point));
        }
    }

    /**
     * Sets app name.
     */
    public void setAppName(String appName) {
        put("appName", appName);
    }

    /**
     * Sets app's full version as "versionName-versionCode".
     */
    public void setFullAppVersion(String versionName, long longVersionCode) {
        // E.g. "2.1.0" and 45 give "2.1.0-45".
        String fullAppVersion = String.format("%s-%s", versionName, longVersionCode);
        put("fullAppVersion", fullAppVersion);
    }

    /**
     * Sets liteMode status
     */
    public void setLiteMode(boolean liteMode) {
        put("liteMode", liteMode);
    }

    /**
     * Gets number of cpu cores
     *
     * @return the number of cores
     */
    public int getCpuCores() {
        return cpuCores;
    }

    /**
     * Sets the device longitude.
     *
     * @param longitude the longitude
     */
    public void setLongitude(double longitude) {
        put("longitude", longitude);
    }

    /**
     * Sets avg network.
     *
     * @param avgNetwork the avg network
     */
    public void setAvgNetwork(int avgNetwork) {
        put("avgNetwork", avgNetwork);
    }

    /**
     * Sets core.
     *
     * @param coreName the core name
     */
    public void setCore(String coreName) {
        put("core", coreName);
    }

    public final void put(String name, Object value) {
        putJson(json, name, value);
    }

    /**
     * Sets connection type.
     *
     * @param connectionType the connection type
     */
    public void setConnectionType(ConnectionInfo.ConnectionType connectionType) {
        // A null type throws here before the field is set, so the JSON and the field stay
        // unchanged. The JSON holds the constant's name; the field keeps the enum for
        // getConnectionType.
        put("connection", connectionType.name());
        this.connectionType = connectionType;
    }

    /**
     * Sets first launch after upgrade
     */
    public void setFirstLaunchAfterUpgrade(boolean firstLaunchAfterUpgrade) {
        put("firstLaunchAfterUpgrade", firstLaunchAfterUpgrade);
    }

    /**
     * Get the full app version in a String
     *
     * @return full app version.
     */
    public String getFullAppVersion() {
        return JsonUtils.getString(json, "fullAppVersion");
    }

    /**
     * Sets os version.
     */
    public void setOsVersion(String version) {
        put("osVersion", toVersionValue(version));
    }

    /**
     * Gets extras.
     */
    public Map<String, Object> getExtras() {
        // The live map, not a copy; writes through it never reach the JSON.
        return extras;
    }

    /**
     * Sets referrerInfo
     *
     * @param referrerInfo the referrer info
     */
    public void setReferrerInfo(String referrerInfo) {
        put("referrerInfo", referrerInfo);
    }

    public String getAppName() {
        return JsonUtils.getString(json, "appName");
    }

    /**
     * Sets the screen width.
     *
     * @param screenWidth screen width
     */
    public void setScreenWidth(double screenWidth) {
        put("screenWidth", screenWidth);
    }

    /**
     * Sets performance grade.
     *
     * @param performanceGrade the performance grade
     */
    public void setPerformanceGrade(int performanceGrade) {
        put("performanceGrade", performanceGrade);
    }

    /**
     * Sets app version.
     *
     * @param appVersion the app version
     */
    public void setAppVersion(String appVersion) {
        put("appVersion", toVersionValue(appVersion));
    }

    /**
     * Sets first launch.
     *
     * @param firstLaunch the first launch
     */
    public void setFirstLaunch(boolean firstLaunch) {
        put("firstLaunch", firstLaunch);
    }

    /**
     * Gets orientation.
     *
     * @return the orientation
     */
    public String getOrientation() {
        return JsonUtils.getString(json, "orientation");
    }

    /**
     * Sets manufacturer.
     *
     * @param manufacturer the manufacturer
     */
    public void setManufacturer(String manufacturer) {
        put("manufacturer", manufacturer);
    }
}
