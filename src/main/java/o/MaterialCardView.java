/*
 * A checkable, draggable card view whose styling state (background, stroke, radius, content
 * padding, ripple, checked icon, shape) lives in a CardViewDelegate, while the checked and dragged
 * flags live here. Most public setters pass their value to the delegate, and overridden getters
 * read it back from there; the package-private *Internal and read methods still reach the base
 * card for direct access. Checked and dragged changes refresh the drawable state, so the merged
 * state arrays reach drawables. From API 27 on they also ask the delegate to refresh shadow
 * padding.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

public class MaterialCardView extends BaseCardView implements Checkable, ShapeAppearanceHolder {
    private static final int[] checkableState;
    private static final int[] checkedState;
    private static final int[] draggedState;
    private static final int defStyleRes;
    private boolean backgroundAllowed;
    private boolean checked;
    /**
     * Created in the constructor after the super constructor returns, so overrides that run during
     * super construction see it as null.
     */
    private final CardViewDelegate delegate;
    private boolean dragged;
    private OnCheckedChangeListener listener;
    
    public MaterialCardView(final Context context) {
        this(context, null);
    }
    
    public MaterialCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.cardViewStyle);
    }
    
    /**
     * The context is wrapped with a theme overlay before it reaches super, so styled attributes
     * resolve against that theme. The delegate is seeded with the background color and content
     * padding that the base card already parsed, and only then loads this view's own attributes.
     * The TypedArray is recycled only after loadAttributes has read from it.
     */
    public MaterialCardView(Context context, AttributeSet attributeSet, final int defStyleAttr) {
        super(ThemeOverlay.wrap(context, attributeSet, defStyleAttr, MaterialCardView.defStyleRes), attributeSet, defStyleAttr);
        this.checked = false;
        this.dragged = false;
        this.backgroundAllowed = true;
        final TypedArray attributes = StyledAttributeUtils.obtainStyledAttributes(this.getContext(), attributeSet, R.styleable.MaterialCardView, defStyleAttr, MaterialCardView.defStyleRes);
        (this.delegate = new CardViewDelegate(this, attributeSet, defStyleAttr, MaterialCardView.defStyleRes)).setCardBackgroundColor(super.getCardBackgroundColor());
        this.delegate.setContentPadding(super.getContentPaddingLeft(), super.getContentPaddingTop(), super.getContentPaddingRight(), super.getContentPaddingBottom());
        this.delegate.loadAttributes(attributes);
        attributes.recycle();
    }
    
    static {
        checkableState = new int[] { 16842911 };
        draggedState = new int[] { R.attr.state_dragged };
        checkedState = new int[] { 16842912 };
        defStyleRes = R.style.Widget_CardView;
    }
    
    /**
     * Reports the card view class name together with this view's checkable, clickable and checked
     * flags.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName((CharSequence)"androidx.cardview.widget.CardView");
        accessibilityNodeInfo.setCheckable(this.isCheckable());
        accessibilityNodeInfo.setClickable(this.isClickable());
        accessibilityNodeInfo.setChecked(this.isChecked());
    }
    
    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        accessibilityEvent.setClassName((CharSequence)"androidx.cardview.widget.CardView");
        accessibilityEvent.setChecked(this.isChecked());
    }
    
    @Override
    protected void onMeasure(final int n, final int n2) {
        // The delegate receives the final measured size, so it must run after super has set it.
        super.onMeasure(n, n2);
        this.delegate.onMeasure(this.getMeasuredWidth(), this.getMeasuredHeight());
    }
    
    public void setStrokeColor(int color) {
        this.setStrokeColor(ColorStateList.valueOf(color));
    }
    
    public void setStrokeColor(final ColorStateList strokeColor) {
        this.delegate.setStrokeColor(strokeColor);
        this.invalidate();
    }
    
    public void setStrokeWidth(final int strokeWidth) {
        this.delegate.setStrokeWidth(strokeWidth);
        this.invalidate();
    }
    
    /**
     * Stores the radius both in the base card and in the delegate, but getRadius reads only the
     * delegate's copy.
     */
    @Override
    public void setRadius(final float radius) {
        super.setRadius(radius);
        this.delegate.setRadius(radius);
    }
    
    @Override
    public float getRadius() {
        return this.delegate.getRadius();
    }
    
    /**
     * Reads the base card's radius, bypassing the getRadius override that answers from the
     * delegate.
     */
    float readRadius() {
        return super.getRadius();
    }
    
    public void setProgress(final float n) {
        this.delegate.setProgress(n);
    }
    
    /**
     * Padding goes to the delegate, not straight to the base card; setContentPaddingInternal is
     * the route that reaches the base card.
     */
    @Override
    public void setContentPadding(final int n, final int n2, final int n3, final int n4) {
        this.delegate.setContentPadding(n, n2, n3, n4);
    }
    
    void setContentPaddingInternal(final int n, final int n2, final int n3, final int n4) {
        super.setContentPadding(n, n2, n3, n4);
    }
    
    /**
     * The padding getters return the delegate's stored rectangle, which can differ from what the
     * base card currently applies.
     */
    @Override
    public int getContentPaddingLeft() {
        return this.delegate.getContentPadding().left;
    }
    
    @Override
    public int getContentPaddingTop() {
        return this.delegate.getContentPadding().top;
    }
    
    @Override
    public int getContentPaddingRight() {
        return this.delegate.getContentPadding().right;
    }
    
    @Override
    public int getContentPaddingBottom() {
        return this.delegate.getContentPadding().bottom;
    }
    
    /**
     * A single color is wrapped with ColorStateList.valueOf, so the delegate always receives a
     * state list.
     */
    @Override
    public void setCardBackgroundColor(int color) {
        this.delegate.setCardBackgroundColor(ColorStateList.valueOf(color));
    }
    
    @Override
    public void setCardBackgroundColor(final ColorStateList cardBackgroundColor) {
        this.delegate.setCardBackgroundColor(cardBackgroundColor);
    }
    
    @Override
    public ColorStateList getCardBackgroundColor() {
        return this.delegate.getCardBackgroundColor();
    }
    
    public void setCardForegroundColor(final ColorStateList cardForegroundColor) {
        this.delegate.setCardForegroundColor(cardForegroundColor);
    }
    
    @Override
    public void setClickable(final boolean clickable) {
        super.setClickable(clickable);
        // May be called from the super constructor before the delegate exists
        final CardViewDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onClickableChanged();
        }
    }
    
    /**
     * Applies the parent's elevation to the delegate's background drawable once the view has a
     * parent.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ElevationUtils.applyParentElevation(this, this.delegate.getBackground());
    }
    
    @Override
    public void setCardElevation(final float cardElevation) {
        super.setCardElevation(cardElevation);
        this.delegate.updateElevation();
    }
    
    @Override
    public void setMaxCardElevation(final float maxCardElevation) {
        super.setMaxCardElevation(maxCardElevation);
        this.delegate.updateMaxElevation();
    }
    
    /**
     * After the base card changes compat padding, the delegate recomputes its maximum elevation
     * and then its compat padding, in that order.
     */
    @Override
    public void setUseCompatPadding(final boolean useCompatPadding) {
        super.setUseCompatPadding(useCompatPadding);
        this.delegate.updateMaxElevation();
        this.delegate.updateCompatPadding();
    }
    
    @Override
    public void setPreventCornerOverlap(final boolean preventCornerOverlap) {
        super.setPreventCornerOverlap(preventCornerOverlap);
        this.delegate.updateMaxElevation();
        this.delegate.updateCompatPadding();
    }
    
    /**
     * Routed through setBackgroundDrawable so that both entry points pass the same checks.
     */
    @Override
    public void setBackground(final Drawable drawable) {
        this.setBackgroundDrawable(drawable);
    }
    
    /**
     * Does nothing unless backgroundAllowed is set. If the delegate reports its background as
     * invalid, the message is logged and the delegate's allowed flag is set before the drawable is
     * handed to the base view.
     */
    @Override
    public void setBackgroundDrawable(final Drawable backgroundDrawable) {
        if (this.backgroundAllowed) {
            if (!this.delegate.isBackgroundValid()) {
                Log.i("MaterialCardView", "Setting a custom background is not supported.");
                this.delegate.setBackgroundAllowed(true);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        }
    }
    
    /**
     * Sets the background directly on the base view, skipping the checks in setBackgroundDrawable.
     */
    void setBackgroundDrawableInternal(final Drawable backgroundDrawable) {
        super.setBackgroundDrawable(backgroundDrawable);
    }
    
    @Override
    public boolean isChecked() {
        return this.checked;
    }
    
    /**
     * Goes through toggle, so the change is ignored when the card is not checkable or is disabled;
     * setting the current value does nothing.
     */
    @Override
    public void setChecked(final boolean b) {
        if (this.checked != b) {
            this.toggle();
        }
    }
    
    /**
     * A no-op when the value is unchanged; otherwise the draggedState entry is added to or removed
     * from the drawable state.
     */
    public void setDragged(final boolean dragged) {
        if (this.dragged != dragged) {
            this.dragged = dragged;
            this.refreshDrawableState();
            this.updateShadowPadding();
            this.invalidate();
        }
    }
    
    public boolean isDragged() {
        return this.dragged;
    }
    
    /**
     * Null-safe because the drawable state can be built during super construction, before the
     * delegate is assigned.
     */
    public boolean isCheckable() {
        final CardViewDelegate delegate = this.delegate;
        return delegate != null && delegate.isCheckable();
    }
    
    public void setCheckable(final boolean checkable) {
        this.delegate.setCheckable(checkable);
    }
    
    /**
     * The flag flips only when the card is checkable and enabled. The drawable state and shadow
     * padding are updated, then the delegate, and the listener is notified last with the new
     * value.
     */
    @Override
    public void toggle() {
        if (this.isCheckable() && this.isEnabled()) {
            this.checked ^= true;
            this.refreshDrawableState();
            this.updateShadowPadding();
            this.delegate.setChecked(this.checked, true);
            final OnCheckedChangeListener listener = this.listener;
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }
        }
    }
    
    /**
     * Each of the three optional state arrays is merged only when its condition holds; for
     * example, a checked card that is not dragged gets the checkable and checked entries.
     */
    @Override
    protected int[] onCreateDrawableState(final int n) {
        // Room for the checkable, checked and dragged states
        final int[] mergeDrawableStates = super.onCreateDrawableState(n + 3);
        if (this.isCheckable()) {
            mergeDrawableStates(mergeDrawableStates, MaterialCardView.checkableState);
        }
        if (this.isChecked()) {
            mergeDrawableStates(mergeDrawableStates, MaterialCardView.checkedState);
        }
        if (this.isDragged()) {
            mergeDrawableStates(mergeDrawableStates, MaterialCardView.draggedState);
        }
        return mergeDrawableStates;
    }
    
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        this.listener = listener;
    }
    
    public void setRippleColor(final ColorStateList rippleColor) {
        this.delegate.setRippleColor(rippleColor);
    }
    
    public void setRippleColorResource(final int n) {
        final ColorStateList rippleColor = ResourceCompatUtils.getColorStateList(this.getContext(), n);
        this.delegate.setRippleColor(rippleColor);
    }
    
    public void setCheckedIconResource(final int n) {
        this.delegate.setCheckedIcon(ResourceCompatUtils.getDrawable(this.getContext(), n));
    }
    
    public void setCheckedIcon(final Drawable drawable) {
        this.delegate.setCheckedIcon(drawable);
    }
    
    public void setCheckedIconTint(final ColorStateList colorStateList) {
        this.delegate.setCheckedIconTint(colorStateList);
    }
    
    public void setCheckedIconSize(final int n) {
        this.delegate.setCheckedIconSize(n);
    }
    
    /**
     * A resource id of 0 is ignored and leaves the current size unchanged.
     */
    public void setCheckedIconSizeResource(final int n) {
        if (n != 0) {
            this.delegate.setCheckedIconSize(this.getResources().getDimensionPixelSize(n));
        }
    }
    
    public void setCheckedIconMargin(final int n) {
        this.delegate.setCheckedIconMargin(n);
    }
    
    /**
     * Only -1 is treated as "no resource" here.
     */
    public void setCheckedIconMarginResource(final int n) {
        if (n != -1) {
            this.delegate.setCheckedIconMargin(this.getResources().getDimensionPixelSize(n));
        }
    }
    
    /**
     * Copies the delegate background's integer bounds into a float rectangle.
     */
    private RectF getBoundsAsRectF() {
        final RectF rectF = new RectF();
        rectF.set(this.delegate.getBackground().getBounds());
        return rectF;
    }
    
    /**
     * Outline clipping is turned on only when the shape counts as a round rectangle over the
     * current background bounds.
     */
    @Override
    public void setShapeAppearanceModel(final ShapeAppearance shapeAppearance) {
        this.setClipToOutline(shapeAppearance.isRoundRect(this.getBoundsAsRectF()));
        this.delegate.setShapeAppearanceModel(shapeAppearance);
    }
    
    /**
     * Only runs on API levels above 26.
     */
    private void updateShadowPadding() {
        if (Build.VERSION.SDK_INT > 26) {
            this.delegate.refreshShadowPadding();
        }
    }
    
    /**
     * Forwards the gravity only when it differs from the delegate's current value.
     */
    public void setCheckedIconGravity(final int n) {
        if (this.delegate.getCheckedIconGravity() != n) {
            this.delegate.setCheckedIconGravity(n);
        }
    }
    
    /**
     * Called from toggle after the checked state has been applied, with the card and its new
     * checked value.
     */
    public interface OnCheckedChangeListener
    {
        void onCheckedChanged(final MaterialCardView p0, final boolean p1);
    }
}
