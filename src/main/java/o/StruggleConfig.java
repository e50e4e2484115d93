/*
 * Builds settings for each struggle type from a configuration node, starting from hard-coded
 * defaults. The constructor walks every Struggles.EventType and takes that type's default from
 * defaultSettings. When the struggles node has an entry under the type's value, the constructor
 * builds new settings, and any key missing from that entry falls back to the default.
 * getSettingsByType exposes the finished map.
 */
package o;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StruggleConfig {

    public static final Logger LOGGER = LoggerFactory.getLogger(StruggleSupport.class);

    /**
     * Holds an entry for every EventType once the constructor returns. It is returned directly, so
     * callers share this map.
     */
    public final Map<Struggles.EventType, StruggleSettings> settingsByType;

    public StruggleConfig(ConfigNode struggleConfigNode) {
        settingsByType = new HashMap<>();
        ConfigNode struggleTypesNode = struggleConfigNode.getNode("struggles");
        // Checks the outer node, not the struggles child, and only logs; parsing continues with
        // the defaults.
        if (struggleConfigNode.size() == 0) {
            LOGGER.log('d', "empty struggles configuration");
        }
        Map<Struggles.EventType, StruggleSettings> defaultStruggleSettings = defaultSettings();
        for (final Struggles.EventType struggleEventType : Struggles.EventType.values()) {
            StruggleSettings defaultSettings = defaultStruggleSettings.get(struggleEventType);
            // Every enum constant needs an entry in defaultSettings; a type added without one
            // makes construction throw.
            if (defaultSettings == null) {
                throw new NullPointerException(String.format("No default values for struggle type %s", struggleEventType));
            }
            if (struggleTypesNode.hasValue(struggleEventType.getValue())) {
                ConfigNode struggleTypeNode = struggleTypesNode.getNode(struggleEventType.getValue());
                // Each key falls back on its own, so a DEAD_CLICK entry with only enabled=false
                // keeps trigger 3, timeframe 3000 and percent 0.
                defaultSettings = new StruggleSettings(
                        struggleTypeNode.getValue("enabled", defaultSettings.isEnabled()),
                        struggleTypeNode.getValue("repeatedActionTrigger", defaultSettings.getRepeatedActionTrigger()),
                        struggleTypeNode.getValue("triggerTimeframeMs", defaultSettings.getTriggerTimeframeMs()),
                        struggleTypeNode.getValue("percent", defaultSettings.getPercent())
                );
            }
            LOGGER.log('d', "adding new struggleType configuration %s = %s", struggleEventType.name(), defaultSettings);
            settingsByType.put(struggleEventType, defaultSettings);
        }
    }

    public Map<Struggles.EventType, StruggleSettings> getSettingsByType() {
        return settingsByType;
    }


    /**
     * Builds a new map on each call. Every type defaults to 3 repeats within 3000 ms, only
     * RAGE_CLICK has percent 10, and only FORM_VALIDATION_ERROR starts disabled.
     */
    public final Map<Struggles.EventType, StruggleSettings> defaultSettings() {
        Map<Struggles.EventType, StruggleSettings> defaultConfiguration = new HashMap<>();
        defaultConfiguration.put(Struggles.EventType.DEAD_CLICK, new StruggleSettings(true, 3, 3000, 0));
        defaultConfiguration.put(Struggles.EventType.TOO_MANY_TILTS, new StruggleSettings(true, 3, 3000, 0));
        defaultConfiguration.put(Struggles.EventType.RAGE_CLICK, new StruggleSettings(true, 3, 3000, 10));
        defaultConfiguration.put(Struggles.EventType.ZOOM, new StruggleSettings(true, 3, 3000, 0));
        defaultConfiguration.put(Struggles.EventType.FORM_VALIDATION_ERROR, new StruggleSettings(false, 3, 3000, 0));
        return defaultConfiguration;
    }

    /**
     * Immutable once built; only the trigger count is adjusted on the way in.
     */
    public static final class StruggleSettings {

        public final boolean enabled;
        public final int repeatedActionTrigger;
        public final int triggerTimeframeMs;
        public final int percent;

        /**
         * A trigger of 0 or 1, or a negative one, becomes 2; larger values pass through. Timeframe
         * and percent are stored without checks.
         */
        public StruggleSettings(boolean enabled, int repeatedActionTrigger, int triggerTimeframeMs, int percent) {
            this.enabled = enabled;
            // at least 2 occurrences are required
            this.repeatedActionTrigger = Math.max(repeatedActionTrigger, 2);
            this.triggerTimeframeMs = triggerTimeframeMs;
            this.percent = percent;
        }

        /**
         * @return if this struggles should be monitored
         */
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * @return how many occurrences should trigger a struggle
         */
        public int getRepeatedActionTrigger() {
            return repeatedActionTrigger;
        }

        /**
         * @return the trigger timeframe in milliseconds
         */
        public int getTriggerTimeframeMs() {
            return triggerTimeframeMs;
        }

        /**
         * @return the configured percent value
         */
        public int getPercent() {
            return percent;
        }

        @Override
        public String toString() {
            // Formats with the default locale, so digits follow the device settings.
            return String.format(
                    Locale.getDefault(),
                    "[enabled : %b; repeatedActionTrigger : %d; triggerTimeframeMs : %d; percent : %d]",
                    enabled,
                    repeatedActionTrigger,
                    triggerTimeframeMs,
                    percent);
        }
    }
}
