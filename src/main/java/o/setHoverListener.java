/*
 * A view that sets itself to GONE in every constructor and keeps an integer type plus a setAllCaps
 * helper. initAttributes reads the type, a boolean flag and a margin from XML into a new helper
 * and installs it in the inherited asInterface field. updateState and bind turn the type into a
 * state on a helper, resolving types 5 and 6 by the layout direction. The margin and gone-widget
 * accessors forward to the helper, and setDpMargin converts dp to pixels first.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class setHoverListener extends setSelected {
    /**
     * Created in initAttributes; it must exist before any of the margin or allowsGoneWidget
     * accessors are called, since they use it without a check.
     */
    private setAllCaps indicatorState;
    /**
     * The last state computed by applyState, after types 5 and 6 have been resolved.
     */
    private int currentState;
    private int type;

    public setHoverListener(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public setHoverListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public setHoverListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setVisibility(View.GONE);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Types 5 and 6 resolve to 1 or 0 depending on the direction flag.
    private void applyState(setSupportCompoundDrawablesTintList helper, int type, boolean isRtl) {
        // The 5 and 6 checks test the field this.type, not the parameter. If the field is 5 and
        // isRtl is false, currentState becomes 0 whatever type was passed; with any other field
        // value the parameter is kept.
        this.currentState = type;
        if (isRtl) {
            if (this.type == 5) {
                this.currentState = 1;
            } else if (this.type == 6) {
                this.currentState = 0;
            }
        } else {
            if (this.type == 5) {
                this.currentState = 0;
            } else if (this.type == 6) {
                this.currentState = 1;
            }
        }
        // Only setAllCaps helpers receive the state; for any other helper it is computed and
        // stored here but not applied.
        if (helper instanceof setAllCaps) {
            ((setAllCaps) helper).onGetStatsCompleted(this.currentState);
        }
    }

    @Override
    public void updateState(setSupportCompoundDrawablesTintList helper, boolean isRtl) {
        // Passes the field type, so on this path the parameter and field checks agree.
        this.applyState(helper, this.type, isRtl);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        this.indicatorState = new setAllCaps();
        if (attrs != null) {
            // getIndexCount and getIndex cover only the attributes actually set in XML, so any
            // absent attribute leaves the new helper's default in place.
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, setOnQueryTextListener.onGetStatsCompleted.read);
            int count = array.getIndexCount();

            for(int i = 0; i < count; ++i) {
                int value = array.getIndex(i);
                if (value == setOnQueryTextListener.onGetStatsCompleted.typeAttribute) {
                    this.setType(array.getInt(value, 0));
                } else if (value == setOnQueryTextListener.onGetStatsCompleted.RatingCompat) {
                    this.indicatorState.IPackageStatsObserver(array.getBoolean(value, true));
                } else if (value == setOnQueryTextListener.onGetStatsCompleted.marginAttribute) {
                    int width = array.getDimensionPixelSize(value, 0);
                    this.indicatorState.asInterface(width);
                }
            }

            // The TypedArray goes back to the framework pool and must not be read after this.
            array.recycle();
        }

        // This runs even when attrs is null, so a helper is installed whether or not any
        // attributes were given.
        this.asInterface = this.indicatorState;
        this.validateParams();
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.indicatorState.IPackageStatsObserver(allowsGoneWidget);
    }

    public boolean getAllowsGoneWidget() {
        return this.indicatorState.onGetStatsCompleted();
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels and rounds to nearest. For example, 8 dp at density 2.625 gives
        // 21.0 + 0.5 = 21.5, truncated to 21.
        int m = (int)((float)margin * this.getResources().getDisplayMetrics().density + 0.5F);
        this.indicatorState.asInterface(m);
    }

    public int getMargin() {
        return this.indicatorState.asInterface();
    }

    public void setMargin(int margin) {
        // Takes pixels directly, unlike setDpMargin.
        this.indicatorState.asInterface(margin);
    }

    @Override
    public void bind(setAppSearchData.onGetStatsCompleted constraints, setAutoSizeTextTypeWithDefaults state, setTabSelected.asInterface constraintSet, SparseArray<setSupportCompoundDrawablesTintList> idToHelper) {
        super.bind(constraints, state, constraintSet, idToHelper);
        if (state instanceof setAllCaps) {
            setAllCaps helper = (setAllCaps)state;
            // The direction flag comes from state.write() cast to
            // setAutoSizeTextTypeUniformWithConfiguration; any other type throws
            // ClassCastException.
            boolean isRtl = ((setAutoSizeTextTypeUniformWithConfiguration)state.write()).addOnContextAvailableListener();
            // Configures the helper passed in, not indicatorState, from the constraint's type,
            // flag and margin. applyState also overwrites this view's currentState along the way.
            this.applyState(helper, constraints.IPackageStatsObserver.helperType, isRtl);
            helper.IPackageStatsObserver(constraints.IPackageStatsObserver.allowsGoneWidget);
            helper.asInterface(constraints.IPackageStatsObserver.helperMargin);
        }

    }
}
