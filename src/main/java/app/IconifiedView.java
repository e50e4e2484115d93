/*
 * A HelperView variant that switches off measuring at init and calls refresh when attached, on
 * visibility change and on elevation change; inside a container its widget is sized 0 by 0.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

public class IconifiedView extends HelperView{
	public IconifiedView(Context context) {
		super(context);
	}

	public IconifiedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IconifiedView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init(AttributeSet attrs) {
		super.init(attrs);
		// Set after super.init, so this value overrides whatever the base init leaves.
		measureEnabled = false;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		refresh();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		refresh();
	}

	@Override
	public void setElevation(float elevation) {
		super.setElevation(elevation);
		refresh();
	}

	@Override
	protected void applyInContainer(ContainerLayout container) {
		applyFeatures(container);
	}

	@Override
	public void applyLayoutParams(ContainerLayout container) {
		// Assumes ContainerLayout.LayoutParams; the container argument is not consulted.
		ContainerLayout.LayoutParams layoutParams = (ContainerLayout.LayoutParams)getLayoutParams();
		layoutParams.widget.setWidth(0);
		layoutParams.widget.setHeight(0);
	}
}
