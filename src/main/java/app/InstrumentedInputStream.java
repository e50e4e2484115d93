/*
 * Wraps an InputStream and reports response timing and byte counts to an HttpMetricBuilder. The
 * read methods and skip keep a running byte total and fill in a start time if none is known yet.
 * Reaching end of stream, or closing, records the end time and builds the metric. Any IOException
 * from the wrapped stream sets the end time to now and logs the builder through NetworkErrors
 * before being rethrown. A value of -1 in the time and count fields means not yet known.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

/**
 * A proxy that decorates an {@code InputStream} to record the amount of time it takes to read
 * from the stream and the progress that it makes reading from its stream. This information is
 * passed to a {@link HttpMetricBuilder}.
 */
public final class InstrumentedInputStream extends InputStream {

  private final InputStream stream;

  private final HttpMetricBuilder recorder;

  private final Clock3 clock;

  /**
   * Taken from the builder at construction; the read methods and skip replace it with the clock
   * time only while it is still -1.
   */
  private long startTime;

  /**
   * Stays -1 until end of stream or close; once set, it is not overwritten, and close reports it
   * instead of the current time.
   */
  private long endTime = -1;

  /**
   * A value of -1 means no data counted yet, which makes close skip setResponseBytes;
   * Math.max(bytesRead, 0) makes the first addition count from zero, so a first read of 512 bytes
   * gives 512, not 511.
   */
  private long bytesRead = -1;

  /**
   * Constructs an instance of {@link InstrumentedInputStream} by wrapping
   * an instance of {@link InputStream} and populating the given metric builder
   * with network related information.
   *
   * @param stream the InputStream to read from
   * @param messageBuilder to gather network related information
   * @param clock to get recorded time reading from the stream.
   */
  public InstrumentedInputStream(
      InputStream stream, HttpMetricBuilder messageBuilder, Clock3 clock) {
    this.clock = clock;
    this.stream = stream;
    this.recorder = messageBuilder;
    startTime = messageBuilder.getResponseStartTime();
  }

  @Override
  public int available() throws IOException {
    try {
      return stream.available();
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    long latestTime = clock.now();
    // Keeps an end-of-stream time recorded earlier by a read; build is still called here even if a
    // read already called it.
    if (endTime == -1) {
      endTime = latestTime;
    }

    try {
      stream.close();
      if (bytesRead != -1) {
        recorder.setResponseBytes(bytesRead);
      }
      if (startTime != -1) {
        recorder.setResponseStartTime(startTime);
      }
      recorder.setResponseEndTime(endTime);
      recorder.build();
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public void mark(int readlimit) {
    // mark, markSupported and reset pass straight through without touching the counters, so bytes
    // read again after reset are added to bytesRead a second time.
    stream.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      int result = stream.read();

      long latestTime = clock.now();

      if (startTime == -1) {
        startTime = latestTime;
      }
      // The first end-of-stream result sets the end time and builds the metric; later
      // end-of-stream reads match neither branch and change nothing.
      if (result == -1 && endTime == -1) {
        endTime = latestTime;
        recorder.setResponseEndTime(endTime);
        recorder.build();
      } else if (result != -1) {
        bytesRead = Math.max(bytesRead, 0) + 1;
        recorder.setResponseBytes(bytesRead);
      }
      return result;
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public int read(byte[] b, int offset, int length) throws IOException {
    try {
      int result = stream.read(b, offset, length);

      long latestTime = clock.now();

      if (startTime == -1) {
        startTime = latestTime;
      }
      // A result of 0 adds nothing but still reports the unchanged total to the builder.
      if (result == -1 && endTime == -1) {
        endTime = latestTime;
        recorder.setResponseEndTime(endTime);
        recorder.build();
      } else if (result != -1) {
        bytesRead = Math.max(bytesRead, 0) + result;
        recorder.setResponseBytes(bytesRead);
      }
      return result;
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public int read(byte[] b) throws IOException {
    try {
      int result = stream.read(b);

      long latestTime = clock.now();

      if (startTime == -1) {
        startTime = latestTime;
      }
      if (result == -1 && endTime == -1) {
        endTime = latestTime;
        recorder.setResponseEndTime(endTime);
        recorder.build();
      } else if (result != -1) {
        bytesRead = Math.max(bytesRead, 0) + result;
        recorder.setResponseBytes(bytesRead);
      }
      return result;
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public void reset() throws IOException {
    try {
      stream.reset();
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }

  @Override
  public long skip(long n) throws IOException {
    try {
      long result = stream.skip(n);

      long latestTime = clock.now();

      if (startTime == -1) {
        startTime = latestTime;
      }
      // Unlike the read methods, skip never calls build, and every result other than -1, including
      // 0, is added to the byte total.
      if (result == -1 && endTime == -1) {
        endTime = latestTime;
        recorder.setResponseEndTime(endTime);
      } else {
        bytesRead = Math.max(bytesRead, 0) + result;
        recorder.setResponseBytes(bytesRead);
      }
      return result;
    } catch (IOException e) {
      recorder.setResponseEndTime(clock.now());
      NetworkErrors.log(recorder);
      throw e;
    }
  }
}
