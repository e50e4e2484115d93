/*
 * Decides whether the device is healthy enough by combining MetricsAggregator averages, the
 * battery level, configured thresholds and an optional device filter. onFrame, onSnapshot and
 * onBitsPerMs feed the aggregator, and the last two also report running averages. updateConfig
 * replaces the thresholds. isDeviceHealthy reports a composite score and then applies the
 * threshold checks in a fixed order.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PerformanceMonitor implements FeatureConfig {

  public static final Logger LOGGER = LoggerFactory.getLogger(PerformanceMonitor.class);

  /**
   * The device attributes handed to deviceFilter.evaluate together with the reporter.
   */
  public static final Set<String> DEVICE_KEYS = new HashSet<>(Arrays.asList("manufacturer", "osName", "model", "connection", "core", "ram"));

  public final BatteryInfo batteryInfo;
  public final MetricsReporter reporter;
  public final FeatureFlags featureFlags;
  public final MetricsAggregator aggregator;

  public int cpuThreshold = 200;
  public int networkLevelThreshold = 5;
  public int batteryLevelThreshold = 15;
  public int bestNetworkLevelThreshold = 400;

  public DeviceFilter deviceFilter;

  public PerformanceMonitor(BatteryInfo batteryInfo, MetricsReporter reporter, FeatureFlags featureFlags) {
    this.batteryInfo = batteryInfo;
    this.reporter = reporter;
    this.featureFlags = featureFlags;
    this.aggregator = new MetricsAggregator();
  }

  public void onFrame() {
    aggregator.addFrame();
  }

  public void onSnapshot(long duration) {
    LOGGER.log('d', "onSnapshot, duration=%d", duration);
    aggregator.addScreenshot(duration);
    reporter.reportScreenshotDuration(aggregator.getAvgScreenshotDuration());
    reporter.reportAvgFrames(aggregator.getAvgFrames());
  }

  /**
   * Averages three parts that each lie between 0 and 1 for inputs from 0 up to their reference
   * value. For example, a 100 ms screenshot with cpuThreshold 200 gives cpu 0.5, 200 bits/ms
   * against 400 gives 1-0.5=0.5, and battery 80 gives 1-0.2=0.8, so the score is
   * (0.5+0.5+0.8)/3=0.6. Faster screenshots, faster network and more battery all raise the score.
   */
  public double computeScore(int avgScreenshotDuration, int avgBitsPerMs, int batteryLevel) {
    double battery = clampedRatio(100, batteryLevel);
    double cpu = clampedRatio(cpuThreshold, avgScreenshotDuration);
    double network = clampedRatio(bestNetworkLevelThreshold, avgBitsPerMs);
    return ((1 - network) + (cpu + (1 - battery))) / 3;
  }

  /**
   * Returns the fraction by which current is below avg, and 0 when the result is negative. For
   * example, (200, 50) gives 0.75 and (200, 300) gives 0. avg must not be 0.
   */
  public final double clampedRatio(int avg, int current) {
    double diff = ((double) (avg - current)) / avg;
    return diff < 0 ? 0 : diff;
  }

  public int getCpuThreshold() {
    return cpuThreshold;
  }

  public void onBitsPerMs(int bitsPerMs) {
    LOGGER.log('d', "accumulateNetworkPerMsSum, bitsPerMs=%d", bitsPerMs);
    aggregator.addBitsPerMs(bitsPerMs);
    reporter.setAvgNetwork(aggregator.getAvgBitsPerMs());
  }

  @Override
  public void updateConfig(ConfigReader configReader) {
    ConfigReader thresholdConfigReader = configReader.getSection("performanceThresholds");
    cpuThreshold = (int) thresholdConfigReader.getValue("cpuThreshold", 200);
    networkLevelThreshold = (int) thresholdConfigReader.getValue("networkLevel", 5);
    batteryLevelThreshold = (int) thresholdConfigReader.getValue("batteryLevel", 15);
    bestNetworkLevelThreshold = (int) thresholdConfigReader.getValue("bestNetworkLevelThreshold", 400);

    // The device filter is rebuilt only when a "device" map is present; otherwise the previous
    // filter stays in place.
    Map configMap = (Map) configReader.getMap("device");
    if (configMap != null) {
      deviceFilter = new FilterBuilder().build(configMap);
    }
    LOGGER.log('d', "on config: snapshotDurationThreshold=%d, networkLevelThreshold=%d, batteryLevelThreshold=%d", cpuThreshold, networkLevelThreshold, batteryLevelThreshold);
  }

  public boolean isDeviceHealthy() {
    // Truncates to a whole percent, so a battery level of 0.149 becomes 14, which is below the
    // default threshold of 15.
    int batteryLevel = (int) (batteryInfo.getBatteryLevel() * 100);
    double score = computeScore(aggregator.getAvgScreenshotDuration(), aggregator.getAvgBitsPerMs(), batteryLevel);
    // The score is reported on every call, even when the feature flag then makes the method return
    // true.
    reporter.reportScore((int) (score * 100));
    if (!featureFlags.isFeatureEnabled(Feature.performanceThresholds)) {
      LOGGER.log('w', "performanceThresholds feature close - aggregator=%s", aggregator);
      return true;
    }
    if (batteryLevel < batteryLevelThreshold) {
      LOGGER.log('w', "low batteryLevel- aggregator=%s", aggregator);
      return false;
    }
    // The network check applies only after at least one positive sample. Before that the average
    // of 0 would otherwise always fail the check.
    if (aggregator.getNetCounter() > 0 && aggregator.getAvgBitsPerMs() < networkLevelThreshold) {
      LOGGER.log('w', "low getAvgBitsPerMs - aggregator=%s", aggregator);
      return false;
    }
    if (aggregator.getAvgScreenshotDuration() > cpuThreshold) {
      LOGGER.log('w', "high AvgScreenshotDuration - aggregator=%s", aggregator);
      return false;
    }
    // The device counts as unhealthy when the filter matches, that is, when evaluate returns true.
    if (deviceFilter != null && deviceFilter.evaluate(reporter, DEVICE_KEYS)) {
      LOGGER.log('w', "filter aggregator=%s", aggregator);
      return false;
    }
    LOGGER.log('d', "Device state look just fine aggregator=%s", aggregator);
    return true;
  }

  @Override
  public Collection<Integer> getSupportedIds() {
    return ConfigReader.PERFORMANCE_IDS;
  }
}
