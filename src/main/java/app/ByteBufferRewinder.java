/*
 * Lets a ByteBuffer be read again from its start: the nested factory wraps each buffer it is given
 * in a rewinder, and each rewind moves that same buffer's position back to zero and returns it.
 */
package app;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
  private final ByteBuffer buffer;

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {
    @Override public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }
  }

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override public Object rewindAndGet() throws IOException {
    return rewind();
  }

  public ByteBuffer rewind() {
    // Only the position moves; the limit stays, so reads after a rewind still stop at whatever
    // limit the buffer already had.
    buffer.position(0);
    return buffer;
  }

  @Override public void cleanup() {
    // Do nothing.
  }
}
