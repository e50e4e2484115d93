/*
 * Draws the current frame of an animated image held by a FrameLoader, scaling it to fill the
 * drawable's bounds. Playback runs only while the drawable is both started and visible. start and
 * setVisible(true) go through startRunning, which subscribes to the loader, and stop and
 * setVisible(false) unsubscribe. The loader then calls onFrameReady for each frame, which
 * invalidates so draw paints the new frame, counts completed loops and stops once maxLoops is
 * reached. GifState holds the loader and is also the ConstantState, so drawables made from it
 * share one loader; recycle clears that loader and turns later draws into no-ops.
 */
package shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.nio.ByteBuffer;
import java.util.List;

public class AnimatedGifDrawable extends Drawable implements FrameLoader.FrameCallback, Animatable, AnimatableWithCallbacks {


    /**
     * Last value passed to setVisible; start only begins running while this is true.
     */
    private boolean visible = true;
    /**
     * True while subscribed to the frame loader; a single-frame image never sets it.
     */
    private boolean running;
    /**
     * Records that start was called and stop has not been, so hiding and showing again can resume
     * playback.
     */
    private boolean isStarted;
    private boolean isRecycled;
    /**
     * Set when the bounds change so the destination rect is recomputed before the next draw.
     */
    private boolean needsBoundsUpdate;
    /**
     * Number of completed loops since the animation was last started.
     */
    private int loopCounter;

    /**
     * The number of loops to play before stopping, or -1 to loop indefinitely.
     */
    private int maxLoops = -1;

    /**
     * While null, notifyAnimationListeners returns without doing anything.
     */
    private List<AnimatableWithCallbacks.AnimationCallback> animationListeners;


    /**
     * Shared with every drawable created from this state; all frame accessors below delegate to
     * its loader.
     */
    private final GifState state;
    private Rect destRect;
    private Paint paint;

    /**
     * Used by GifState.newDrawable so a new drawable reuses the existing loader and frames.
     */
    AnimatedGifDrawable(GifState state) {
        this.state = Preconditions.checkNotNull(state);
    }

    public AnimatedGifDrawable(Context context, GifDecoder frameProvider, FrameTransformation<Bitmap> transformation, int targetFrameWidth,
                        int targetFrameHeight, Bitmap firstFrame) {
        // Builds a fresh FrameLoader from the decoder, target size, transformation and first
        // frame, and wraps it in a new GifState.
        this(new GifState(new FrameLoader(com.bumptech.glide.Glide.b006300630063c0063c(context), frameProvider, targetFrameWidth, targetFrameHeight
            , transformation, firstFrame)));
    }

    public int getFrameIndex() {
        return state.frameLoader.getFrameIndex();
    }

    public Bitmap getCurrentFrame() {
        return state.frameLoader.getCurrentFrame();
    }

    public void setFrameTransformation(FrameTransformation<Bitmap> frameTransformation, Bitmap firstFrame) {
        state.frameLoader.setFrameTransformation(frameTransformation, firstFrame);
    }

    public ByteBuffer getBuffer() {
        return state.frameLoader.getBuffer();
    }

    public int getFrameCount() {
        return state.frameLoader.getFrameCount();
    }

    public int getCurrentIndex() {
        return state.frameLoader.getCurrentIndex();
    }

    private void resetLoopCount() {
        loopCounter = 0;
    }

    @Override
    public void start() {
        isStarted = true;
        // Resetting here makes a finite maxLoops count again from zero on every start.
        resetLoopCount();
        // When hidden, only the started flag is set; a later setVisible(true) calls startRunning.
        if (visible) {
            startRunning();
        }
    }

    @Override
    public void stop() {
        isStarted = false;
        stopRunning();
    }

    private void startRunning() {
        Preconditions.checkArgument(!isRecycled,
            "You cannot start a recycled Drawable. Ensure thatyou clear any references to the Drawable when clearing the corresponding request.");

        // If we have only a single frame, we don't want to decode it endlessly.
        if (state.frameLoader.getFrameCount() == 1) {
            // One frame needs a single redraw, so no subscription is made and running stays false.
            invalidateSelf();
        } else if (!running) {
            running = true;
            state.frameLoader.subscribe(this);
            invalidateSelf();
        }
    }

    private void stopRunning() {
        running = false;
        state.frameLoader.unsubscribe(this);
    }

    @Override
    public boolean setVisible(boolean visible, boolean w
    ) {
        Preconditions.checkArgument(!isRecycled,
            "Cannot change the visibility of a recycled resource. Ensure that you unset the Drawable from your View before changing the View's"
                + " visibility.");
        this.visible = visible;
        // Hiding pauses frame loading but leaves isStarted set, so becoming visible again resumes
        // playback if start was called.
        if (!visible) {
            stopRunning();
        } else if (isStarted) {
            startRunning();
        }
        return super.setVisible(visible, w
        );
    }

    @Override
    public int getIntrinsicWidth() {
        return state.frameLoader.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.getHeight();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The destination rect is recomputed lazily in draw, so several bounds changes between
        // frames cost one computation.
        needsBoundsUpdate = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRecycled) {
            return;
        }

        if (needsBoundsUpdate) {
            // Gravity.FILL stretches the intrinsic frame size over the whole bounds, writing the
            // result into the reused destRect.
            Gravity.apply(Gravity.FILL, getIntrinsicWidth(), getIntrinsicHeight(), getBounds(), getDestRect());
            needsBoundsUpdate = false;
        }

        // A null source rect draws the entire frame bitmap into the destination.
        canvas.drawBitmap(state.frameLoader.getCurrentFrame(), null, getDestRect(), getPaint());
    }

    @Override
    public void setAlpha(int i) {
        getPaint().setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
    }

    /**
     * Created once and reused so draw allocates nothing per frame.
     */
    private Rect getDestRect() {
        if (destRect == null) {
            destRect = new Rect();
        }
        return destRect;
    }

    private Paint getPaint() {
        if (paint == null) {
            // FILTER_BITMAP_FLAG turns on bitmap filtering for frames scaled to the destination
            // rect.
            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }
        return paint;
    }

    private Drawable.Callback getRootCallback() {
        Drawable.Callback root;
        // Climbs through callbacks that are themselves drawables, such as wrapping drawables,
        // until reaching a non-drawable host or null.
        for (root = getCallback();
             root instanceof Drawable; root = ((Drawable) root).getCallback()) ;
        return root;
    }

    // For FrameLoader.FrameCallback.
    @Override
    public void onFrameReady() {
        // A null root means no host will draw this drawable, so playback stops instead of loading
        // frames nobody sees.
        if (getRootCallback() == null) {
            // Stops animation automatically to reduce load when this animation is not on the screen.
            stop();
            invalidateSelf();
            return;
        }
        invalidateSelf();

        // Showing the last index counts one loop; with 4 frames, reaching index 3 increments
        // loopCounter.
        if (getCurrentIndex() == getFrameCount() - 1) {
            loopCounter++;
        }

        // With maxLoops 2 and 4 frames, loopCounter reaches 2 the second time index 3 appears, so
        // listeners are told and playback stops; -1 skips this check.
        if (maxLoops != -1 && loopCounter >= maxLoops) {
            notifyAnimationListeners();
            stop();
        }
    }

    private void notifyAnimationListeners() {
        if (animationListeners == null) {
            return;
        }
        for (int i = 0, size = animationListeners.size(); i < size; i++) {
            animationListeners.get(i).onAnimationEnd(this);
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        // Drawables built from the returned state share this drawable's FrameLoader.
        return state;
    }

    /**
     * Clears any resources for loading frames that are currently held on to by this object.
     *
     * <p> Once recycle is called the drawable no longer draws and can not be started again.
     */
    public void recycle() {
        isRecycled = true;
        // Releases the loader's resources; draw returns early from now on because isRecycled is
        // already set.
        state.frameLoader.clear();
    }

    @Override
    public int getOpacity() {
        // Reports TRANSPARENT so callers do not treat the frames as opaque.
        return PixelFormat.TRANSPARENT;
    }

    static final class GifState extends Drawable.ConstantState {
        final FrameLoader frameLoader;

        GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return newDrawable();
        }

        @Override
        public Drawable newDrawable() {
            return new AnimatedGifDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no configuration changes as affecting this state.
            return 0;
        }
    }
}
