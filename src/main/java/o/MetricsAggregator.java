/*
 * Keeps running sums and counts of network throughput samples, screenshot durations and frames,
 * and reports averages from them. Every average goes through safeDivide, which returns 0 when
 * nothing has been counted yet.
 */
package o;

public class MetricsAggregator {
  public int netCounter = 0;
  public int sumOfBitsPerMs = 0;

  public int screenshotCounter = 0;
  public int screenshotDurationSum = 0;

  public float frameCount = 0;


  public float getAvgFrames() {
    // Frames counted per screenshot, for example 30 frames over 4 screenshots gives 7.5.
    return safeDivide(frameCount, screenshotCounter);
  }

  public int getAvgScreenshotDuration() {
    return safeDivide(screenshotDurationSum, screenshotCounter);
  }

  public final int safeDivide(int x, int y) {
    // Integer division truncates, so a sum of 7 over 2 samples gives 3.
    return y == 0 ? 0 : (x / y);
  }

  public final float safeDivide(float x, int y) {
    return y == 0 ? 0 : (x / y);
  }

  public int getNetCounter() {
    return netCounter;
  }

  public void addBitsPerMs(int bitsPerMs) {
    // Samples of zero or less are dropped and do not raise netCounter, so they don't pull the
    // average down.
    if (bitsPerMs > 0) {
      sumOfBitsPerMs += bitsPerMs;
      netCounter++;
    }
  }

  public int getAvgBitsPerMs() {
    return safeDivide(sumOfBitsPerMs, netCounter);
  }

  public void addFrame() {
    frameCount++;
  }

  public void addScreenshot(long duration) {
    screenshotDurationSum += duration;
    screenshotCounter++;
  }

  @Override
  public String toString() {
    return String.format("[netCounter=%d; sumOfBitsPerMs=%d; screenshotCounter=%d; screenshotDurationSum=%d]", netCounter, sumOfBitsPerMs, screenshotCounter, screenshotDurationSum);
  }
}
