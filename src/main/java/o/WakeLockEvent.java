/*
 * MeasuredView whose minimum width and height come from Res.IntRes.value and Res.BoolRes.value.
 */
package o;

import android.content.Context;
import android.view.View;

final class WakeLockEvent extends MeasuredView {
    public WakeLockEvent(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // with an unspecified height, take at least the offered size
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int max = Math.max(getMeasuredHeight(), size);
            // getMeasuredWidthAndState keeps the width from super, state bits included, so only
            // the height changes. For example, a measured height of 40 with an offered size of 100
            // becomes 100.
            setMeasuredDimension(getMeasuredWidthAndState(), max);
        }
    }

    @Override
    protected int getMinWidth() {
        return Res.IntRes.value;
    }

    @Override
    protected int getMinHeight() {
        return Res.BoolRes.value;
    }
}
