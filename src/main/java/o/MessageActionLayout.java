/*
 * Lays out a message line next to an action button and fades both in or out. After the first
 * measure pass, a horizontal layout looks at the message's line count and the button's measured
 * width: short messages and narrow buttons stay side by side, while a multi-line message whose
 * button is wider than the configured limit switches to a vertical stack. Orientation and message
 * padding change together, and any change triggers a second measure pass. The views are found in
 * onFinishInflate, which has to run before measuring, animating or setActionTextProgress, since
 * those use the views.
 */
package o;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageActionLayout extends LinearLayout implements ContentViewCallback {
    private Button actionButton;
    /**
     * Resolved once from the theme's motionInterpolator attribute, falling back to
     * Interpolators.DEFAULT_INTERPOLATOR, and shared by both fade animations.
     */
    private final TimeInterpolator interpolator;
    /**
     * Starts at 0; a value of 0 or less turns off stacking, so the layout stays horizontal.
     */
    private int maxInlineActionWidth;
    private TextView messageView;

    public MessageActionLayout(Context context) {
        this(context, null);
    }

    public MessageActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.interpolator = MotionResolver.resolveThemeInterpolator(context, WidgetR.attr.motionInterpolator, Interpolators.DEFAULT_INTERPOLATOR);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.messageView = (TextView) findViewById(WidgetR.id.message_text);
        this.actionButton = (Button) findViewById(WidgetR.id.action_button);
    }

    public TextView getMessageView() {
        return this.messageView;
    }

    public Button getActionButton() {
        return this.actionButton;
    }

    /**
     * Reads the button's current color on each call and writes back the result of
     * ThemeColors.layer, so each call starts from the color the previous call set; a progress of
     * exactly 1 leaves the color unchanged.
     */
    public void setActionTextProgress(float progress) {
        if (progress != 1.0f) {
            int currentTextColor = this.actionButton.getCurrentTextColor();
            this.actionButton.setTextColor(ThemeColors.layer(ThemeColors.getColor(this, WidgetR.attr.colorSurface), currentTextColor, progress));
        }
    }

    @Override // android.view.View, android.widget.LinearLayout
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Orientation 1 is vertical; the adjustment runs only while the layout is horizontal, so
        // once stacked it stays stacked until something resets the orientation.
        if (getOrientation() != 1) {
            int verticalPadding = getResources().getDimensionPixelSize(WidgetR.dimen.padding_vertical_two_lines);
            int singleLinePadding = getResources().getDimensionPixelSize(WidgetR.dimen.padding_vertical);
            boolean remeasure = false;
            Layout layout = this.messageView.getLayout();
            // Before the text has been laid out, getLayout returns null and the message counts as
            // a single line.
            boolean isMultiLine = layout != null && layout.getLineCount() > 1;
            // A multi-line message with a too wide action stacks the action below the text
            if (!isMultiLine || this.maxInlineActionWidth <= 0 || this.actionButton.getMeasuredWidth() <= this.maxInlineActionWidth) {
                if (!isMultiLine) {
                    verticalPadding = singleLinePadding;
                }
                // A single line uses the one-line padding on top and bottom, and a multi-line
                // message next to a narrow button uses the two-line padding on both.
                remeasure = applyOrientation(0, verticalPadding, verticalPadding);
            } else if (applyOrientation(1, verticalPadding, verticalPadding - singleLinePadding)) {
                remeasure = true;
            }
            if (remeasure) {
                // A second pass is needed because the first pass measured with the old orientation
                // and padding.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Returns true if the orientation or the message's vertical padding changed, which tells
     * onMeasure to measure again.
     */
    private boolean applyOrientation(int orientation, int textPaddingTop, int textPaddingBottom) {
        boolean changed = false;
        if (getOrientation() != orientation) {
            setOrientation(orientation);
            changed = true;
        }
        if (this.messageView.getPaddingTop() == textPaddingTop && this.messageView.getPaddingBottom() == textPaddingBottom) {
            return changed;
        }
        setPaddingCompat(this.messageView, textPaddingTop, textPaddingBottom);
        return true;
    }

    /**
     * Changes only the top and bottom padding, and keeps start and end padding on views that use
     * relative padding.
     */
    private static void setPaddingCompat(View view, int paddingTopAndBottom, int paddingBottom) {
        if (ViewPadding.isPaddingRelative(view)) {
            ViewPadding.setPaddingRelative(view, ViewPadding.getPaddingStart(view), paddingTopAndBottom, ViewPadding.getPaddingEnd(view), paddingBottom);
        } else {
            view.setPadding(view.getPaddingLeft(), paddingTopAndBottom, view.getPaddingRight(), paddingBottom);
        }
    }

    @Override // o.ContentViewCallback
    public void animateIn(int delay, int duration) {
        this.messageView.setAlpha(0.0f);
        this.messageView.animate().alpha(1.0f).setDuration((long) duration).setInterpolator(this.interpolator).setStartDelay((long) delay).start();
        // A visibility of 0 is VISIBLE, so a hidden action button is left as it is.
        if (this.actionButton.getVisibility() == 0) {
            this.actionButton.setAlpha(0.0f);
            this.actionButton.animate().alpha(1.0f).setDuration((long) duration).setInterpolator(this.interpolator).setStartDelay((long) delay).start();
        }
    }

    @Override // o.ContentViewCallback
    public void animateOut(int delay, int duration) {
        // Mirrors animateIn, fading the views from fully opaque to transparent with the same
        // delay, duration and interpolator.
        this.messageView.setAlpha(1.0f);
        this.messageView.animate().alpha(0.0f).setDuration((long) duration).setInterpolator(this.interpolator).setStartDelay((long) delay).start();
        if (this.actionButton.getVisibility() == 0) {
            this.actionButton.setAlpha(1.0f);
            this.actionButton.animate().alpha(0.0f).setDuration((long) duration).setInterpolator(this.interpolator).setStartDelay((long) delay).start();
        }
    }

    public void setMaxInlineActionWidth(int maxInlineActionWidth) {
        this.maxInlineActionWidth = maxInlineActionWidth;
    }
}
