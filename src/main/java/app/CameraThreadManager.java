/*
 * Runs one shared background looper thread named CameraThread, with a count of holders. acquire
 * raises the count and posts work, post starts the thread on first use, and release quits it once
 * the count falls to zero. All state is guarded by one private lock.
 */
package app;

import android.os.Handler;
import android.os.HandlerThread;

/** Reference-counted owner of a shared "CameraThread" handler thread. */
class CameraThreadManager {
    private static CameraThreadManager cameraThreadManager;
    private final Object SYNC_STR = new Object();
    private Handler hDst;
    private HandlerThread htDst;
    /**
     * Number of acquire calls not yet matched by release; post only succeeds while this is above
     * zero.
     */
    private int refCount = 0;

    public static synchronized CameraThreadManager getInstance() {
        if (cameraThreadManager == null) {
            cameraThreadManager = new CameraThreadManager();
        }
        return cameraThreadManager;
    }

    private CameraThreadManager() {
    }

    protected void post(Runnable r) {
        synchronized (this.SYNC_STR) {
            // Posting when no holder is counted throws IllegalStateException instead of creating
            // the thread.
            startThread();
            this.hDst.post(r);
        }
    }

    private void startThread() {
        synchronized (this.SYNC_STR) {
            if (this.hDst == null) {
                if (this.refCount > 0) {
                    this.htDst = new HandlerThread("CameraThread");
                    this.htDst.start();
                    this.hDst = new Handler(this.htDst.getLooper());
                } else {
                    throw new IllegalStateException("CameraThread is not open");
                }
            }
        }
    }

    private void stopThread() {
        synchronized (this.SYNC_STR) {
            this.htDst.quit();
            this.htDst = null;
            this.hDst = null;
        }
    }

    protected void release() {
        synchronized (this.SYNC_STR) {
            this.refCount--;
            // Only the last holder's release quits the looper: two acquires and one release leave
            // it running.
            if (this.refCount == 0) {
                stopThread();
            }
        }
    }

    protected void acquire(Runnable r) {
        synchronized (this.SYNC_STR) {
            // The count is raised before posting so startThread sees a holder; the lock is
            // reentrant, so the nested locking in post does not block.
            this.refCount++;
            post(r);
        }
    }
}
