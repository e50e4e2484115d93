/*
 * Turns the "capabilities" list of a remote config into a per-Feature on/off map that callers
 * query through isFeatureEnabled. Each config update rebuilds the map under this object's lock and
 * enables a feature when its ratio is at least UserBucket.getThreshold(). isFeatureEnabled reads
 * the map under the same lock. Before the first update, when the list is absent, or when parsing
 * fails outside a single entry, the map is empty and every feature reads as disabled.
 */
package common;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FeatureCapabilities implements ConfigListener {
    public Map<Feature, Boolean> features;
    public static final AppLogger LOG = Logs.getLogger(FeatureCapabilities.class);

    public FeatureCapabilities() {
        this.features = Collections.emptyMap();
    }

    @Override
    public Collection<Integer> getConfigIds() {
        return RemoteConfig.DEFAULT_CONFIG_IDS;
    }

    public boolean isFeatureEnabled(Feature feature) {
        boolean enabled;
        synchronized (this) {
            Boolean value = (Boolean) this.features.get(feature);
            // A feature with no entry, or with a null value, counts as disabled.
            enabled = value != null && value.booleanValue();
        }
        return enabled;
    }

    @Override
    public void onConfigUpdated(RemoteConfig remoteConfig) {
        synchronized (this) {
            try {
                // A fresh map is built on each update, so entries from an earlier config never
                // carry over into the new one.
                this.features = new HashMap();
                Collection<Map<String, Object>> config = remoteConfig.getCollection(
                        "capabilities", (Collection) null);
                if (config != null) {
                    for (Map<String, Object> attrs : config) {
                        // A non-String feature value throws here, outside the per-entry guard, so
                        // it reaches the outer catch and empties the whole map.
                        String featureName = (String) attrs.get("feature");
                        try {
                            // Ratio 30 with threshold 20 gives true, and with threshold 45 gives
                            // false. An unknown or null name, a missing ratio or a non-Integer
                            // ratio throws here, and only that entry is skipped.
                            this.features.put(Feature.valueOf(featureName), Boolean.valueOf(
                                    ((Integer) attrs.get("ratio")).intValue() >= UserBucket.getThreshold()));
                        } catch (Exception e) {
                            LOG.log('w', "Failed parsing capability: %s", featureName);
                        }
                    }
                    // Features missing from the config fall back to their built-in sample percentage.
                    for (Feature feature : Feature.values()) {
                        // This also covers entries that failed to parse above, because nothing was
                        // stored for them.
                        if (!this.features.containsKey(feature)) {
                            this.features.put(feature,
                                    Boolean.valueOf(feature.getSamplePercent() >= UserBucket.getThreshold()));
                        }
                    }
                }
            } catch (Exception e2) {
                // On any other failure every feature is left disabled rather than the map being
                // left partly filled.
                this.features.clear();
                LOG.logException('e', "exception when parsing features list", e2);
            }
        }
    }
}
