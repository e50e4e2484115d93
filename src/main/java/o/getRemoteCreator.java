/*
 * A menu view built on StatsEvent. It reads styled attributes when constructed, then sets item
 * horizontal translation, an optional minimum height and an optional divider, and pads itself from
 * window insets. Every constructor chains down to the four-argument one, which fills in the
 * default style attribute and resource. onMeasure turns a non-exact height into an exact height
 * capped at the minimum height plus padding. The menu view is a
 * deserializeIterableFromIntentExtraSafe, whose translation flag is kept in sync through
 * setItemHorizontalTranslationEnabled.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

public class getRemoteCreator extends StatsEvent {

  public getRemoteCreator(Context context) {
    this(context, null);
  }

  public getRemoteCreator(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, AppResourceIdTable.attr.navigationStyle);
  }

  public getRemoteCreator(
      Context context, AttributeSet attributeSet, int defStyleAttr) {
    this(context, attributeSet, defStyleAttr, o.Font2.navigationDefaultStyle);
  }

  public getRemoteCreator(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);

    // From here on, the view's own context is used for attributes and the divider rather than the
    // argument.
    context = getContext();

    onSupportNavigateUp attributes =
        FastSafeParcelableJsonResponse.obtainStyledAttributes(
                context,
            attributeSet,
            o.Styleable.navigation,
            defStyleAttr,
            defStyleRes);

    // When the attribute is absent, horizontal translation defaults to enabled.
    setItemHorizontalTranslationEnabled(
        attributes.getBoolean(
                o.Styleable.navigationItemHorizontalTranslationEnabled, true));

    // The minimum height is set only when the attribute is present; otherwise the inherited
    // suggested minimum stays in effect.
    if (attributes.hasValue(o.Styleable.navigationMinHeight)) {
      setMinimumHeight(attributes.getDimensionPixelSize(o.Styleable.navigationMinHeight, 0));
    }

    // A divider needs both the attribute, which defaults to true, and isDividerEnabled to be true.
    if (attributes.getBoolean(o.Styleable.navigationDividerEnabled, true) && isDividerEnabled()) {
      addDivider(context);
    }

    // The attributes are released only after every value above has been read from them.
    attributes.recycle();
    setupInsetsListener();
  }

  private void setupInsetsListener() {
    ConnectionTracker.doOnApplyWindowInsets(
        this,
        new ConnectionTracker.Stub() {
          @Override
          public WindowInsetsCompat onApplyWindowInsets(
              View v, WindowInsetsCompat insets, ConnectionTracker.RelativePadding initialPadding) {
            // The value from insets.onTransact is added to the bottom padding recorded when the
            // listener was installed, not to the current padding, so repeated inset passes do not
            // accumulate.
            initialPadding.bottom += insets.onTransact();
            boolean isRtl = setAllowsGoneWidget.getLayoutDirection(v) == 1;
            int leftInset = insets.IPackageStatsObserver$Stub$dppppp();
            int rightInset = insets.asBinder();
            // Layout direction 1 swaps the sides. With left 10 and right 20, start gains 20 and
            // end gains 10.
            initialPadding.start += isRtl ? rightInset : leftInset;
            initialPadding.end += isRtl ? leftInset : rightInset;
            initialPadding.applyToView(v);
            // The insets are returned unchanged, so later handlers still receive them.
            return insets;
          }
        });
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int minHeight = getSuggestedMinimumHeight();
    // Example: minimum 56, padding 8 top and 8 bottom, and an AT_MOST size of 200 give an exact
    // height of min(200, 72) = 72.
    if (minHeight > 0 && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
      int totalVerticalPadding = getPaddingTop() + getPaddingBottom();
      int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
      heightMeasureSpec =
          View.MeasureSpec.makeMeasureSpec(
              Math.min(availableHeight, minHeight + totalVerticalPadding), View.MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public int getMaxItemCount() {
    // Limits the menu to five items.
    return 5;
  }

  public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
    // The cast relies on the menu view having been created by createMenuView below.
    deserializeIterableFromIntentExtraSafe selectedItemView =
        (deserializeIterableFromIntentExtraSafe) getMenuView();
    if (selectedItemView.isItemHorizontalTranslationEnabled() != itemHorizontalTranslationEnabled) {
      selectedItemView.setItemHorizontalTranslationEnabled(itemHorizontalTranslationEnabled);
      // The presenter is refreshed only when the flag actually changes.
      getPresenter().updateMenuView(false);
    }
  }

  @Override
  protected StatsEvent$Types createMenuView(Context context) {
    return new deserializeIterableFromIntentExtraSafe(context);
  }

  private void addDivider(Context context) {
    View divider = new View(context);
    divider.setBackgroundColor(ContextCompat.getColor(context, AppResourceIdTable.Stub.navigationDividerColor));
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(AppResourceIdTable.dimen.navigationDividerHeight));
    divider.setLayoutParams(params);
    addView(divider);
  }

  @Deprecated
  public void setOnNavigationItemSelectedListener(
      o.OnNavigationItemSelectedListener listener) {
    setOnItemSelectedListener(listener);
  }

  @Deprecated
  public void setOnNavigationItemReselectedListener(
      getRemoteCreator.OnNavigationItemReselectedListener listener) {
    setOnItemReselectedListener(listener);
  }

  private boolean isDividerEnabled() {
    return false;
  }

  @Deprecated
  public interface OnNavigationItemReselectedListener extends StatsEvent.OnItemReselectedListener {}

  @Deprecated
  public interface OnNavigationItemSelectedListener extends StatsEvent.OnItemSelectedListener {}
}
