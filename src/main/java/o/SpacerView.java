package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

@Deprecated
public class SpacerView extends View {
    @Deprecated
    public SpacerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A visible spacer becomes invisible, but a GONE one stays GONE.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    @Deprecated
    public SpacerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Deprecated
    public SpacerView(Context context) {
        this(context, null);
    }

    private static int measureDimension(int suggestedSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // AT_MOST caps the minimum at the given size. EXACTLY uses the given size. UNSPECIFIED
        // keeps the suggested minimum.
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(suggestedSize, size);
        }
        if (mode != MeasureSpec.EXACTLY) {
            return suggestedSize;
        }
        return size;
    }

    @Deprecated
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(getSuggestedMinimumWidth(), widthMeasureSpec), measureDimension(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Draws nothing, even when made visible.
     */
    @Deprecated
    @Override // android.view.View
    public void draw(Canvas canvas) {
    }
}
