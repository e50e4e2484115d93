/*
 * Clips the drawing of child views to an optional rounded-rectangle path. The setters build or
 * rebuild one shared Path and invalidate the view, and dispatchDraw applies that clip around the
 * children's drawing. Once clearClipPath sets the path back to null, children draw unclipped.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClippingFrameLayout extends FrameLayout {
	
	private Path path;

	public ClippingFrameLayout(Context context) {
		super(context);
	}
	
	public ClippingFrameLayout(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}
	
	public ClippingFrameLayout(Context context, AttributeSet attrs,int defStyleAttr)
	{
		super(context,attrs,defStyleAttr);
	}
	

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (path == null) {
			super.dispatchDraw(canvas);
		} else {
			// Restoring to the saved count keeps the clip from reaching drawing that follows on
			// this canvas.
			int saved = canvas.save();
			canvas.clipPath(path);
			super.dispatchDraw(canvas);
			canvas.restoreToCount(saved);
		}
	}
	
	public void clearClipPath() {
		path = null;
		invalidate();
	}
	
	public void setRoundRect(Rect rect, float r) {
		setRoundRect(rect.left, rect.top, rect.right, rect.bottom, r);
	}
	
	public void setRoundRect(float left, float top, float right, float bottom, float r) {
		setRoundRectPath(new RectF(left, top, right, bottom), r);
	}
	
	public void setRoundRectPath(RectF rect,float r) {
		if (path == null) {
			path = new Path();
		}
		// The Path is reused, so reset drops the old shape and each call replaces the clip.
		path.reset();
		path.addRoundRect(rect, r, r, Path.Direction.CW);
		path.close();
		invalidate();
	}

}
