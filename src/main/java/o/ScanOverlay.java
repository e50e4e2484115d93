/*
 * Custom view that darkens everything outside a scan frame, pulses a laser line across it and
 * draws detection dots. The frame and its metrics come from a ScanSource and are re-read on every
 * draw and whenever the source reports a change. Each draw schedules another redraw of the frame
 * area 80 ms later, which drives the laser animation. Dots live for two frames, first bright and
 * then faint.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * スキャン枠の外側を塗りつぶし、レーザー線と検出点を描画するビュー。
 */
public class ScanOverlay extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final int laserColor;
    protected final int frameColor;
    protected final int dotColor;
    protected int maskColor;
    protected boolean laserVisible;
    protected int pulseIndex;
    protected List<ScanDot> dots;
    protected List<ScanDot> pendingDots;
    protected Rect frame;
    protected ScanMetrics metrics;
    protected ScanSource scanSource;
    protected Bitmap image;

    /**
     * One step is taken per draw, so the eight values give a fade-in and fade-out cycle of about
     * 640 ms at the 80 ms redraw interval.
     */
    protected static final int[] LASER_ALPHAS = {0x00, 0x40, 0x80, 0xc0, 0xff, 0xc0, 0x80, 0x40};


    public ScanOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        // Each color falls back to a resource default when the layout does not set it. The array
        // must be recycled once the values are read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScanOverlay);

        maskColor = a.getColor(R.styleable.ScanOverlay_maskColor, resources.getColor(R.color.scanMaskDefault));
        frameColor = a.getColor(R.styleable.ScanOverlay_frameColor, resources.getColor(R.color.scanFrameDefault));
        laserColor = a.getColor(R.styleable.ScanOverlay_laserColor, resources.getColor(R.color.scanLaserDefault));
        dotColor = a.getColor(R.styleable.ScanOverlay_dotColor, resources.getColor(R.color.scanDotDefault));
        laserVisible = a.getBoolean(R.styleable.ScanOverlay_laserVisible, true);

        a.recycle();

        pulseIndex = 0;
        dots = new ArrayList<>(20);
        pendingDots = new ArrayList<>(20);
    }

    /**
     * 枠の情報を提供するソースを設定し、変更時に再描画する。
     */
    public void setCameraPreview(final ScanSource scanSource) {
        this.scanSource = scanSource;
        // Of these callbacks, only onChanged does any work: it re-reads the frame and requests a
        // redraw.
        scanSource.setCallback(new ScanSource.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onChanged() {
                updateFrame();
                invalidate();
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    protected void updateFrame() {
        if (scanSource == null) {
            return;
        }

        Rect frame = scanSource.getFrame();
        ScanMetrics metrics = scanSource.getMetrics();

        // If either value is missing, the previous frame and metrics are kept, so a brief gap from
        // the source does not blank the overlay.
        if (frame != null && metrics != null) {
            this.frame = frame;
            this.metrics = metrics;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateFrame();

        final Rect frame = this.frame;

        if (frame == null) {
            return;
        }

        final ScanMetrics metrics = this.metrics;

        if (metrics == null) {
            return;
        }

        final int windowLeft = 0;
        final int windowRight = getWidth();
        final int windowTop = 0;
        final int windowBottom = getHeight();

        // When an image is set, the surround uses frameColor and the image is drawn into the frame
        // at alpha 0xa0. The method then returns without scheduling another redraw, so the
        // animation stops.
        paint.setColor(image != null ? frameColor : maskColor);
        // The four strips leave the frame's right and bottom edges uncovered. For a frame from 100
        // to 200, the right strip starts at 201 and the bottom strip starts at 201.
        canvas.drawRect(windowLeft, windowTop, windowRight, frame.top, paint);  // 上
        canvas.drawRect(windowLeft, frame.top, frame.left, frame.bottom + 1, paint);   // 左
        canvas.drawRect(frame.right + 1, frame.top, windowRight, frame.bottom + 1, paint); // 右
        canvas.drawRect(windowLeft, frame.bottom + 1, windowRight, windowBottom, paint);   // 下

        if (image != null) {
            paint.setAlpha(0xa0);
            canvas.drawBitmap(image, null, frame, paint);
            return;
        }

        if (laserVisible) {
            paint.setColor(laserColor);
            paint.setAlpha(LASER_ALPHAS[pulseIndex]);
            pulseIndex = (pulseIndex + 1) % LASER_ALPHAS.length;
            // For a frame with top 100 and height 200, middle is 200 and the line spans 199 to
            // 202, three pixels tall.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
        }

        // Dot coordinates are in metrics space. For example, a 1080-pixel-wide view over metrics
        // width 540 gives scaleX 2, so x=100 is drawn at 200.
        final float scaleX = (float) getWidth() / metrics.width;
        final float scaleY = (float) getHeight() / metrics.height;

        if (!pendingDots.isEmpty()) {
            paint.setColor(dotColor);
            paint.setAlpha(0x50);
            for (ScanDot dot : pendingDots) {
                canvas.drawCircle((int) (dot.getX() * scaleX), (int) (dot.getY() * scaleY), 3f, paint);
            }
            pendingDots.clear();
        }

        if (!dots.isEmpty()) {
            paint.setColor(dotColor);
            paint.setAlpha(0xa0);
            for (ScanDot dot : dots) {
                canvas.drawCircle((int) (dot.getX() * scaleX), (int) (dot.getY() * scaleY), 6f, paint);
            }
            // 現在の点を次回の描画用に回し、空いたリストを再利用する
            List<ScanDot> cur = dots;
            dots = pendingDots;
            pendingDots = cur;
            dots.clear();
        }

        // The 6-pixel margin around the frame matches the radius of the larger dots.
        postInvalidateDelayed(80l, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
    }


    /**
     * 検出点を追加する。保持できるのは 20 個までで、それ以降は無視される。
     */
    public void addDot(ScanDot dot) {
        // The limit of 20 matches the initial capacity of both lists, which swap roles on each
        // draw.
        if (dots.size() < 20)
            dots.add(dot);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setLaserVisibility(boolean visible) {
        this.laserVisible = visible;
    }
}
