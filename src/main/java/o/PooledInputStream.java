/*
 * Wraps an InputStream so that failures of read and skip are remembered, and reuses wrapper
 * objects through a shared queue. obtain takes a pooled wrapper or makes a new one, then binds the
 * stream; every stream call forwards to it. recycle clears the wrapper and queues it again, so a
 * recycled wrapper holds no stream until obtain hands it out once more.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

public final class PooledInputStream extends InputStream {
	/**
	 * Shared by all callers, so every poll and offer holds its lock.
	 */
	private static final Queue<PooledInputStream> pool = Util.createQueue(0);
	private InputStream wrapped;
	private IOException lastError;
	
	public static PooledInputStream obtain(InputStream stream) {
		PooledInputStream ret = null;
		
		synchronized (pool) {
			ret = pool.poll();
		}
		
		if (ret == null)
			ret = new PooledInputStream();
		
		ret.init(stream);
		
		return ret;
	}
	
	PooledInputStream() {
		
	}
	
	void init(InputStream wrapped) {
		this.wrapped = wrapped;
	}
	
	@Override
	public int available() throws IOException {
		return wrapped.available();
	}

	@Override
	public void close() throws IOException {
		wrapped.close();
	}

	@Override
	public void mark(int readlimit) {
		wrapped.mark(readlimit);
	}

	@Override
	public boolean markSupported() {
		return wrapped.markSupported();
	}

	@Override
	public int read() throws IOException {
		try {
			return wrapped.read();
		} catch (IOException e) {
			// Kept before rethrowing, so getLastError can still report the failure after the
			// caller has handled the exception.
			lastError = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		try {
			return wrapped.read(buffer);
		} catch (IOException e) {
			lastError = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		try {
			return wrapped.read(buffer, byteOffset, byteCount);
		} catch (IOException e) {
			lastError = e;
			throw e;
		}
	}

	@Override
	public void reset() throws IOException {
		synchronized(this) {
			wrapped.reset();
		}
	}

	@Override
	public long skip(long byteCount) throws IOException {
		try {
			return wrapped.skip(byteCount);
		} catch (IOException e) {
			lastError = e;
			throw e;
		}
	}
	
	public IOException getLastError() { return lastError; }
	
	// Clears this wrapper and returns it to the pool for reuse by obtain().
	public void recycle() {
		// Resetting both fields means the next obtain never sees a stale error or stream.
		lastError = null;
		wrapped = null;
		
		synchronized(pool) {
			pool.offer(this);
		}
	}
}
