/*
 * Renders views into an offscreen bitmap, blacks out or fades regions of it, and encodes the
 * result as JPEG. beginSession sizes or reuses the bitmap and its MaskingCanvas in the shared
 * CanvasState, optionally downsampled, and returns a MaskingSession whose draw, fill, mask and
 * fade calls all paint onto that one canvas. drawScaled leaves a save open that finish pops, and
 * withBitmap throws if that save is still open, so finish must run first. reset, which also runs
 * on any indexed event, recycles the bitmap so the next session rebuilds it.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MaskingRenderer implements IndexedEvents.IndexedEventListener {
    public static final Logger LOGGER = LoggerFactory.getLogger(MaskingRenderer.class);
    /**
     * Holds the bitmap, canvas, paints and scale that every MaskingSession reads; the object
     * itself is kept, and only its contents are cleared by reset.
     */
    public CanvasState state;
    public final Thresholds thresholds;
    /**
     * Config of the current bitmap, compared in canReuse; it survives reset, so after a reset
     * reuse fails only because the bitmap is gone.
     */
    public Bitmap.Config config;

    public MaskingRenderer(Thresholds thresholds) {
        state = new CanvasState();
        this.thresholds = thresholds;
        state.orangePaint = new Paint();
        state.orangePaint.setColor(Color.rgb(255, 153, 0));
        state.dashedPaint = new Paint();
        state.dashedPaint.setColor(Color.rgb(255, 153, 0));
        state.dashedPaint.setStyle(Paint.Style.STROKE);
        state.dashedPaint.setStrokeWidth(15);
        state.dashedPaint.setPathEffect(new DashPathEffect(new float[]{30, 30}, 0));
        state.blackPaint = new Paint();
        state.whitePaint = new Paint();
        state.blackPaint.setColor(Color.BLACK);
        state.whitePaint.setColor(Color.WHITE);
        state.maskPaint = new Paint();
        // 0.4 × 255 = 102 after rounding, giving semi-transparent black; fade later overwrites
        // this alpha on the same Paint.
        state.maskPaint.setARGB(Math.round(0.4f * 255), 0, 0, 0);
    }

    public MaskingSession beginSession(int width, int height, Bitmap.Config config, int sampleSize, boolean useMaskingCanvas) {
        // orientation changed
        if (state.width == height && state.height == width) {
            // reset recycles the bitmap, so canReuse fails and the branch below rebuilds the
            // bitmap and canvas at the rotated size.
            reset();
        }
        // Also rebuilds when only the size changes; useMaskingCanvas takes effect only on a
        // rebuild, so a reused canvas keeps its earlier setting.
        if (!canReuse(config, sampleSize) || state.width != width || state.height != height) {
            this.config = config;
            state.width = width;
            state.height = height;
            state.sampleSize = sampleSize;
            state.scaleX = 1;
            state.scaleY = 1;
            // Scale comes from the truncated size, so 1080 with sampleSize 2 gives 540 and 0.5,
            // but 1081 gives 540/1081 ≈ 0.4995; drawScaled applies these factors.
            if (sampleSize > 1) {
                width /= sampleSize;
                height /= sampleSize;
                state.scaleX = (float) width / state.width;
                state.scaleY = (float) height / state.height;
            }
            state.bitmap = Bitmap.createBitmap(width, height, this.config);
            // The new canvas gets this same map, so CanvasState.clear empties the masked-view
            // entries the canvas uses.
            state.maskedViews = new HashMap<>();
            state.maskingCanvas = new MaskingCanvas(state.maskedViews, state.bitmap, useMaskingCanvas);
        }
        return new MaskingSession();
    }

    public void reset() {
        state.clear();
        thresholds.release();
    }

    /**
     * Dimensions are not checked here; beginSession compares them separately.
     */
    public boolean canReuse(Bitmap.Config config, int sampleSize) {
        return this.config != null && this.config.equals(config) && state.bitmap != null && state.maskingCanvas != null
                && !state.bitmap.isRecycled() && state.bitmap.isMutable() && state.sampleSize == sampleSize;
    }

    @Override
    public void onIndexedEvent(Object e, int idx) {
        // Every indexed event drops the bitmap and canvas, whatever its payload or index.
        reset();
    }

    public static class CanvasState {

        public Bitmap bitmap;
        public MaskingCanvas maskingCanvas;
        public int sampleSize = 1;
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        public Paint blackPaint;
        public Paint whitePaint;
        public Paint orangePaint;
        public Paint dashedPaint;
        public Paint maskPaint;
        public int width = 1;
        public int height = 1;
        public Map<Integer, MaskedView> maskedViews;

        /**
         * Paints and sampleSize are left as they are, but the null bitmap alone makes canReuse
         * fail on the next session.
         */
        public void clear() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            scaleX = scaleY = 1.0f;
            width = height = 1;
            maskingCanvas = null;
            if (maskedViews != null) {
                maskedViews.clear();
                maskedViews = null;
            }
        }
    }

    /**
     * Lets compress hand the JPEG bytes and their valid length to ByteArrayKey.
     */
    public static class ByteStream extends ByteArrayOutputStream {
        // returns the internal buffer without copying; only the first getCount() bytes are valid
        @Override
        public byte[] toByteArray() {
            synchronized (this) {
                return super.buf;
            }
        }

        public int getCount() {
            return super.count;
        }
    }

    /**
     * Keeps no state of its own: each call reads the enclosing renderer's current bitmap and
     * canvas, so it sees any later beginSession or reset.
     */
    public class MaskingSession {

        public int getHeight() {
            return state.bitmap.getHeight();
        }

        public MaskingSession drawView(final View view) {
            drawScaled(view, state.maskingCanvas);
            return this;
        }

        public MaskingSession drawRects(final Iterable<Rect> pxRects) {
            return drawRects(pxRects, false/*don't scale*/, 0, 0);
        }

        /**
         * Pops one pending save, such as the scaled one drawScaled leaves, so the save checks in
         * withBitmap and drawScaled pass on the next use.
         */
        public void finish() {
            if (state.maskingCanvas != null) {
                state.maskingCanvas.clear();
                if (state.maskingCanvas.getSaveCount() > 1) {
                    state.maskingCanvas.restore();
                }
            }
        }

        /**
         * Sets the canvas active even when the map is empty; maskViews never changes that flag.
         */
        public void unmaskViews(Map<Integer, MaskedView> unMaskViewsMap) {
            MaskingCanvas maskingCanvas = state.maskingCanvas;
            if (maskingCanvas == null) {
                LOGGER.log('e', "Attempting to pass unmasked asterisks texts on maskingCanvas that is null! action stopped");
                return;
            }
            maskingCanvas.setActive(true);
            if (!CollectionUtils.isNullOrEmpty(unMaskViewsMap)) {
                LOGGER.log('d', "unMaskViewsMap amount: %s to be unmasked in Canvas", unMaskViewsMap.size());
                if (state.maskingCanvas != null) {
                    state.maskingCanvas.unmask(unMaskViewsMap);
                } else {
                    LOGGER.log('e', "attempting to add unMaskViewsMap to maskingCanvas null!");
                }
            }
        }

        public MaskingSession drawAt(final Point loc, final View view) {
            if (loc == null) {
                return this;
            }
            int saved = -1;
            try {
                saved = state.maskingCanvas.save();
                state.maskingCanvas.translate(loc.x, loc.y);
                view.draw(state.maskingCanvas);
            } finally {
                state.maskingCanvas.restoreToCount(saved);
            }
            return this;
        }

        public final MaskingSession fillRects(final Iterable<Rect> pxRects, final Paint paint, final boolean doScale, final int height, final int width) {
            if (pxRects == null) {
                return this;
            }
            // Maps rects given in a width×height space onto the bitmap: 1080×1920 rects on a
            // 540×960 bitmap scale by 0.5 each way. The scale stays on the canvas after this call.
            if (doScale && height > 0 && width > 0) {
                float scaledWidth = (float) getWidth() / width;
                float scaledHeight = (float) getHeight() / height;
                state.maskingCanvas.scale(scaledWidth, scaledHeight);
            }
            for (Rect rect : pxRects) {
                state.maskingCanvas.drawRect(rect, paint);
            }
            return this;
        }

        /**
         * Canvas.save returns the save count from before it saves, so any value above 1 means a
         * save is still open. The finally block pops the level pushed here.
         */
        public void withBitmap(CanvasAction<Bitmap, Void> action) throws Exception {
            if (action == null) {
                return;
            }
            long s = System.currentTimeMillis();
            if (state.maskingCanvas.save() > 1) {
                throw new RuntimeException("canvas state unexpected");
            }
            try {
                action.apply(state.bitmap);
            } finally {
                state.maskingCanvas.restore();
            }
            LOGGER.log('d', "TIME ON UI THREAD %d", System.currentTimeMillis() - s);
        }

        public int getWidth() {
            return state.bitmap.getWidth();
        }

        /**
         * A fadeRatio of 0 paints opaque black (alpha 255), 0.25 paints alpha round(255 × 0.75) =
         * 191, and 1 or more paints nothing. The new alpha stays on maskPaint for later calls.
         */
        public MaskingSession fade(float fadeRatio) {
            float transparencyIntensity = 1f - fadeRatio;
            if (transparencyIntensity > 0) {
                state.maskPaint.setAlpha(Math.round(0xff * transparencyIntensity));
                state.maskingCanvas.drawPaint(state.maskPaint);
            }
            return this;
        }

        /**
         * Leaves the scaled save open for finish to pop, so a second call before finish throws,
         * because save then returns 2.
         */
        public final void drawScaled(final View view, final Canvas canvas) {
            final long s = System.currentTimeMillis();
            if (canvas.save() > 1) {
                throw new RuntimeException("canvas state unexpected");
            }
            canvas.scale(state.scaleX, state.scaleY);
            view.draw(canvas);
            LOGGER.log('d', "TIME ON UI THREAD %d", System.currentTimeMillis() - s);
        }

        /**
         * Hands a non-empty map to MaskingCanvas.mask; a null canvas or an empty map only logs.
         */
        public void maskViews(Map<Integer, MaskedView> encryptViewsMap) {
            if (state.maskingCanvas == null) {
                LOGGER.log('e', "Attempting to pass encrypted views on maskingCanvas that is null! action stopped");
                return;
            }
            if (!CollectionUtils.isNullOrEmpty(encryptViewsMap)) {
                LOGGER.log('d', "encryptViewsMap amount: %s to be removed from Canvas", encryptViewsMap.size());
                if (state.maskingCanvas != null) {
                    state.maskingCanvas.mask(encryptViewsMap);
                } else {
                    LOGGER.log('e', "attempting to add encryptViewsMap to maskingCanvas null!");
                }
            }
        }

        /**
         * Translates to the left/top of the rect from Match.getViewBounds; the restore runs only
         * when save returned a count.
         */
        public MaskingSession drawViewAtBounds(final View view) {
            Rect bounds = Match.getViewBounds(view);
            float boundLeft = bounds.left;
            float boundTop = bounds.top;
            int saved = -1;
            try {
                saved = state.maskingCanvas.save();
                state.maskingCanvas.translate(boundLeft, boundTop);
                view.draw(state.maskingCanvas);
            } finally {
                if (saved >= 0) {
                    state.maskingCanvas.restoreToCount(saved);
                }
            }
            return this;
        }

        public MaskingSession drawRects(final Iterable<Rect> pxRects, final boolean doScale, final int height, final int width) {
            return fillRects(pxRects, state.blackPaint, doScale, height, width);
        }

        /**
         * Encodes the whole bitmap as JPEG at the given quality. The key receives the byte count
         * because the stream's buffer can be longer than the data written.
         */
        public ByteArrayKey compress(int quality) {
            final ByteStream pixels = new ByteStream();
            try {
                state.bitmap.compress(Bitmap.CompressFormat.JPEG, quality, pixels);
                return new ByteArrayKey(pixels.toByteArray(), pixels.getCount());
            } finally {
                try {
                    pixels.close();
                } catch (IOException e) {
                    LOGGER.logThrowable('e', "exception when trying to close pixels compression stream", e);
                }
            }
        }
    }
}
