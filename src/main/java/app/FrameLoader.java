/*
 * Drives an animation by loading one frame at a time from a GifDecoder through an image request
 * and handing the newest bitmap to subscribers. The first subscriber starts the loop and removing
 * the last stops it, while loadPending keeps a single load in flight. Each loaded frame is posted
 * to the handler at its due time; onFrameReady then makes it current, notifies subscribers, posts
 * the previous frame as message 2 for release and starts the next load. A frame arriving while
 * stopped is kept as pendingTarget and shown first on restart.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

class FrameLoader {
    final ImageLoader bitmapPool;
    private final BitmapStore bitmapCache;
    private int width;
    private int frameOffset;
    private boolean started;
    private boolean isCleared;
    private final List<FrameSubscriber> weakSubscribers = new ArrayList<>();
    private final Handler mainHandler;
    private Transform<Bitmap> frameTransformation;
    private ImageRequest<Bitmap> requestBuilder;
    private final GifDecoder frameState;
    private boolean loadPending;
    private Bitmap firstFrame;
    private FrameTarget current;
    private FrameTarget next;
    private FrameTarget pendingTarget;
    private int height;
    private FrameListener frameListener;
    private boolean startFromFirstFrame;

    FrameLoader(com.bumptech.glide.Glide glide, GifDecoder framesDecoder, int width, int height, Transform<Bitmap> transformation, Bitmap firstFrame) {
        // Passes a null handler so the other constructor creates the main-looper handler; the
        // request is sized to the given width and height.
        this(glide.IPackageStatsObserver$Stub(), com.bumptech.glide.Glide.IPackageStatsObserver$Stub(glide.onGetStatsCompleted()), framesDecoder, null, buildRequestBuilder(com.bumptech.glide.Glide.IPackageStatsObserver$Stub(glide.onGetStatsCompleted()), width, height), transformation, firstFrame);
    }

    FrameLoader(BitmapStore bitmapCache, ImageLoader bitmapPool, GifDecoder framesDecoder, Handler handler, ImageRequest<Bitmap> requestBuilder, Transform<Bitmap> transformation, Bitmap firstFrame) {
        this.bitmapPool = bitmapPool;
        // Without a given handler, frame delivery and release run on the main thread through
        // FrameCallback.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameCallback());
        }
        this.bitmapCache = bitmapCache;
        this.mainHandler = handler;
        this.requestBuilder = requestBuilder;
        this.frameState = framesDecoder;
        init(transformation, firstFrame);
    }

    /**
     * Both arguments must be non-null; width, height and the first frame's byte size come from
     * firstFrame, and the transformation is added to the request used for every later frame.
     */
    void init(Transform<Bitmap> transformation, Bitmap firstFrame) {
        frameTransformation = Checks.checkNotNull(transformation);
        this.firstFrame = Checks.checkNotNull(firstFrame);
        requestBuilder = requestBuilder.apply(new LoadOptions().transform(transformation));
        frameOffset = BitmapUtils.getByteSize(firstFrame);
        width = firstFrame.getWidth();
        height = firstFrame.getHeight();
    }

    Bitmap getFirstFrame() {
        return this.firstFrame;
    }

    /**
     * Throws when cleared or when this subscriber is already listed anywhere, not just last; only
     * the first subscriber into an empty list starts loading.
     */
    void subscribe(FrameSubscriber frameSubscriber) {
        if (isCleared) {
            throw new IllegalStateException("Cannot subscribe to a cleared frame loader");
        }
        if (this.weakSubscribers.contains(frameSubscriber)) {
            throw new IllegalStateException("Cannot subscribe twice in a row");
        }
        boolean empty = this.weakSubscribers.isEmpty();
        this.weakSubscribers.add(frameSubscriber);
        if (empty) {
            startLoading();
        }
    }

    /**
     * Stopping does not cancel a load already in flight; its frame is kept in pendingTarget when
     * it arrives.
     */
    void unsubscribe(FrameSubscriber frameSubscriber) {
        this.weakSubscribers.remove(frameSubscriber);
        if (this.weakSubscribers.isEmpty()) {
            stopRunning();
        }
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    int getFrameOffset() {
        return frameState.getByteSize() + frameOffset;
    }

    int getCurrentIndex() {
        return this.current != null ? this.current.index : -1;
    }

    ByteBuffer getBuffer() {
        return frameState.getData().asReadOnlyBuffer();
    }

    int getFrameCount() {
        return frameState.getFrameCount();
    }

    private void startLoading() {
        if (this.started) {
            return;
        }
        this.started = true;
        isCleared = false;
        loadNextFrame();
    }

    private void stopRunning() {
        this.started = false;
    }

    /**
     * Empties subscribers, returns the first frame to bitmapCache and releases all three targets
     * before clearing the decoder; isCleared then makes onFrameReady release any frame still in
     * flight instead of showing it.
     */
    void clear() {
        this.weakSubscribers.clear();
        recycleFirstFrame();
        stopRunning();
        if (current != null) {
            bitmapPool.clear(current);
            current = null;
        }
        if (next != null) {
            bitmapPool.clear(next);
            next = null;
        }
        if (pendingTarget != null) {
            bitmapPool.clear(pendingTarget);
            pendingTarget = null;
        }
        frameState.clear();
        isCleared = true;
    }

    Bitmap getCurrentFrame() {
        return current != null ? current.getResource() : firstFrame;
    }

    private void loadNextFrame() {
        if (!started || loadPending) {
            return;
        }
        if (startFromFirstFrame) {
            Checks.checkArgument(pendingTarget == null, "Pending target must be null when starting from the first frame");
            frameState.recycle();
            startFromFirstFrame = false;
        }
        // A frame held back while stopped is shown first, without a new load; onFrameReady then
        // requests the next one.
        if (pendingTarget != null) {
            FrameTarget frameTarget = pendingTarget;
            pendingTarget = null;
            onFrameReady(frameTarget);
            return;
        }
        loadPending = true;
        // The due time uses the delay read before advancing: with uptime 5000 and a 100 ms delay
        // the frame is posted for 5100, so a fast decode waits and a slow one is delivered at
        // once.
        int frameDelay = frameState.getNextDelay();
        long uptimeMillis = SystemClock.uptimeMillis();
        frameState.advance();
        next = new FrameTarget(mainHandler, frameState.getCurrentFrameIndex(), uptimeMillis + frameDelay);
        // Each load gets a new random signature value, so successive requests for the same decoder
        // carry different keys.
        requestBuilder.apply(LoadOptions.signatureOf(createSignature())).load(frameState).into(next);
    }

    /**
     * Runs at most once per first frame, since the field is nulled; after that getCurrentFrame
     * relies on current.
     */
    private void recycleFirstFrame() {
        if (firstFrame != null) {
            bitmapCache.put(firstFrame);
            firstFrame = null;
        }
    }

    void onFrameReady(FrameTarget frameTarget) {
        FrameListener frameListener = this.frameListener;
        if (frameListener != null) {
            frameListener.onFrameReleased();
        }
        loadPending = false;
        if (isCleared) {
            // Frames finishing after clear() are released instead of shown.
            mainHandler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        if (!started) {
            if (startFromFirstFrame) {
                mainHandler.obtainMessage(2, frameTarget).sendToTarget();
            } else {
                pendingTarget = frameTarget;
            }
            return;
        }
        // A target whose load was cleared has no bitmap; it is skipped but loading still
        // continues.
        if (frameTarget.getResource() != null) {
            recycleFirstFrame();
            FrameTarget frameTarget2 = current;
            current = frameTarget;
            // Backwards iteration lets a subscriber unsubscribe itself during the callback without
            // skipping the others.
            for (int i = weakSubscribers.size() - 1; i >= 0; i--) {
                weakSubscribers.get(i).onFrameAvailable();
            }
            if (frameTarget2 != null) {
                // The old frame is released only after subscribers were told of the new one.
                mainHandler.obtainMessage(2, frameTarget2).sendToTarget();
            }
        }
        loadNextFrame();
    }

    private static ImageRequest<Bitmap> buildRequestBuilder(ImageLoader bitmapPool, int width, int height) {
        // Bitmap requests at the frame size that use the animation pool, skip the memory cache and
        // pass Signature2.NONE as the disk cache strategy.
        return bitmapPool.asBitmap().apply(((LoadOptions) LoadOptions.diskCacheStrategyOf(Signature2.NONE).useAnimationPool(true).skipMemoryCache(true)).override(width, height));
    }

    private static SignatureKey createSignature() {
        return new ObjectSignature(Math.random());
    }

    // Message 1 delivers a loaded frame, message 2 releases a target.
    class FrameCallback implements Handler.Callback {
        /**
         * Returns true only for message 1; message 2 releases the target through bitmapPool and
         * other codes are left unhandled.
         */
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                FrameTarget frameTarget = (FrameTarget) message.obj;
                FrameLoader.this.onFrameReady(frameTarget);
                return true;
            }
            if (message.what != 2) {
                return false;
            }
            FrameTarget frameTarget2 = (FrameTarget) message.obj;
            FrameLoader.this.bitmapPool.clear(frameTarget2);
            return false;
        }
    }

    public interface FrameSubscriber {
        void onFrameAvailable();
    }

    interface FrameListener {
        void onFrameReleased();
    }

    /**
     * One frame's load target, carrying its decoder index and the uptime at which it is due.
     */
    static class FrameTarget extends LoadTarget {
        private final Handler handler;
        final int index;
        private Bitmap resource;
        private final long targetTime;

        @Override
        public void onResourceReady(Object resource, TransitionEffect transition) {
            postResource((Bitmap) resource, transition);
        }

        FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        Bitmap getResource() {
            return resource;
        }

        /**
         * Keeps the bitmap and schedules message 1 at targetTime on the uptime clock, which is
         * what makes frames appear at their delays.
         */
        public void postResource(Bitmap resource, TransitionEffect<? super Bitmap> transition) {
            this.resource = resource;
            Message obtainMessage = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(obtainMessage, this.targetTime);
        }

        /**
         * Nulling the bitmap makes onFrameReady skip this frame.
         */
        @Override
        public void onLoadCleared(Drawable errorDrawable) {
            resource = null;
        }
    }
}
