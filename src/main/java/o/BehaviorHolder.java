/*
 * Adapts a HideBottomViewOnScrollBehavior into a DisplayItem, holding the behavior and a
 * visibility flag changed by setVisible. enabled starts true and nothing here changes it; priority
 * is fixed at 0.
 */
package o;

public final class BehaviorHolder implements DisplayItem<HideBottomViewOnScrollBehavior> {
	private HideBottomViewOnScrollBehavior behavior;

	private boolean visible;
	private boolean enabled = true;

	public BehaviorHolder() {
      /* no-op */
	}

	public HideBottomViewOnScrollBehavior getBehavior() {
		return behavior;
	}

	public void setBehavior(HideBottomViewOnScrollBehavior d) {
		behavior = d;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getLabel() {
      HideBottomViewOnScrollBehavior current = getBehavior();
      // The label comes from the behavior's IPackageStatsObserver(); a missing behavior or a null
      // result becomes "", so callers never get null.
      String label = current != null ? current.IPackageStatsObserver() : null;
      return label != null ? label : "";
	}

	@Override
	public int getPriority() {
		return 0;
	}
}
