/*
 * Wraps an output stream and records a network metric as bytes go through. Each successful write
 * adds its length to a running count and stores it as the payload size. Close records the request
 * completion time before closing the wrapped stream. Any IOException from the wrapped stream
 * records the response completion time, logs the metric as an error and is thrown again.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;

public final class MeteredOutputStream extends OutputStream {
  private final OutputStream out;
  NetworkMetricBuilder metricBuilder;
  private final Timer clock;
  /**
   * -1 means no write has succeeded yet, so close leaves the payload size unset until a write
   * happens.
   */
  long bytesWritten = -1L;

  public MeteredOutputStream(OutputStream out, NetworkMetricBuilder metricBuilder, Timer clock) {
    this.out = out;
    this.metricBuilder = metricBuilder;
    this.clock = clock;
  }

  public void close() throws IOException {
    if (this.bytesWritten != -1L) {
      this.metricBuilder.setPayloadBytes(this.bytesWritten);
    }

    // Stamped before the wrapped close, so it is recorded even if that close throws.
    this.metricBuilder.setRequestCompletedTime(this.clock.getElapsedTime());

    try {
      this.out.close();
    } catch (IOException e) {
      this.metricBuilder.setResponseCompletedTime(this.clock.getElapsedTime());
      MetricLogger.logError(this.metricBuilder);
      throw e;
    }
  }

  public void flush() throws IOException {
    try {
      this.out.flush();
    } catch (IOException e) {
      this.metricBuilder.setResponseCompletedTime(this.clock.getElapsedTime());
      MetricLogger.logError(this.metricBuilder);
      throw e;
    }
  }

  public void write(int b) throws IOException {
    try {
      this.out.write(b);
      // The first successful write moves the count from -1 to 0 before adding, so one byte gives a
      // count of 1.
      if (this.bytesWritten == -1L) this.bytesWritten = 0L;
      ++this.bytesWritten;
      this.metricBuilder.setPayloadBytes(this.bytesWritten);
    } catch (IOException e) {
      this.metricBuilder.setResponseCompletedTime(this.clock.getElapsedTime());
      MetricLogger.logError(this.metricBuilder);
      throw e;
    }
  }

  public void write(byte[] bytes) throws IOException {
    try {
      this.out.write(bytes);
      if (this.bytesWritten == -1L) this.bytesWritten = 0L;
      this.bytesWritten += (long)bytes.length;
      this.metricBuilder.setPayloadBytes(this.bytesWritten);
    } catch (IOException e) {
      this.metricBuilder.setResponseCompletedTime(this.clock.getElapsedTime());
      MetricLogger.logError(this.metricBuilder);
      throw e;
    }
  }

  public void write(byte[] bytes, int off, int len) throws IOException {
    try {
      this.out.write(bytes, off, len);
      if (this.bytesWritten == -1L) this.bytesWritten = 0L;
      // Counts len rather than bytes.length, so writing 10 bytes from a 100-byte array adds 10.
      this.bytesWritten += (long)len;
      this.metricBuilder.setPayloadBytes(this.bytesWritten);
    } catch (IOException e) {
      this.metricBuilder.setResponseCompletedTime(this.clock.getElapsedTime());
      MetricLogger.logError(this.metricBuilder);
      throw e;
    }
  }
}
