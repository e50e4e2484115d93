/*
 * Lists agent features, each with a fixed sample percentage set at declaration; the values used
 * here are 0, 20 and 100, read through getSamplePercent.
 */
package o;

public enum Feature {
    rawCapture(0),
    contentCapture(0),
    okhttpCapture(0),
    cpuProfiling(100),
    persistence(100),
    anrDetection(0),
    locationReporting(100),
    uploadByIds(0),
    batchReporting(0),
    clickmap(20),
    performanceThresholds(100),
    threadExecutor(0),
    maskingInfo(0);

    public final int samplePercent;

    Feature(int samplePercent) {
        this.samplePercent = samplePercent;
    }

    public int getSamplePercent() {
        return samplePercent;
    }
}
